/*
 * Declares no methods, so implementers take on no obligations.
 */
package cn.tormerio.base;

public interface PageListener {
}
