/*
 * Gets a tap on one of up to four dialog buttons.
 */
package cn.tormerio.base.views;

// 对话框按钮的点击事件
public interface DialogButtonListener {

	void onFirstButtonClick();

	void onSecondButtonClick();

	void onThirdButtonClick();

	void onFourthButtonClick();
}
