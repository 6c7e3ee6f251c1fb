package cn.tormerio.base.utilities;

/**
 * Helper of BaseListAdapter; the adapters call nothing on it.
 */
public class AdapterHelper {
}
