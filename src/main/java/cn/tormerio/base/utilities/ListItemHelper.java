package cn.tormerio.base.utilities;

/**
 * Helper of the list adapters; they call nothing on it.
 */
public class ListItemHelper {
}
