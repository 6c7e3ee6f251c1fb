package cn.tormerio.base;

// 灵活分享按钮的点击事件
public interface FlexiShareClickListener {
}
