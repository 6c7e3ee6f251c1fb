package cn.tormerio.base;

/**
 * A page pushed over a root fragment.
 */
public class AppsNormalFragment extends AppsFragment {
}
