package cn.tormerio.base;

import android.os.Bundle;
import android.util.Log;

import cn.tormerio.base.utilities.MainTools;
import cn.tormerio.base.utilities.ReflectionUtil;
import cn.tormerio.base.vo.AppsDataInfo;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * 父Fragment，负责管理子fragment，如果是跟页面，同时也负责展示，如果不是根页面，加载到navigation的下面，同时也充当子Fragment的支持嵌套
 */
public class AppsRootFragment extends AppsFragment{
	/**
	 * Kept as one list instance; setFragmentList copies into it rather than replacing it, so any
	 * holder of this reference sees the new contents.
	 */
	public List fragmentList = new ArrayList(); 

	public AppsRootFragment(){
	}
	
	public AppsRootFragment(AppsFragmentActivity activity, int containerId){
		super(activity, containerId);
	}

    /**
     * get the current page is root
     */
	public boolean isRoot(){
		// Depth 0 means nothing has been pushed above this root; push increments and pop
		// decrements the count.
		return currentIndex == 0;
	}



    @Override
    public void onResume() {
        super.onResume();
        AppsDataInfo appsDataInfo = AppsDataInfo.getInstance(getActivity());
        String lang =appsDataInfo.getLanguage();
        int lType = 0;
        // Any language other than "zh_cn" selects type 1, so an unrecognized language falls back
        // to the non-Chinese setting.
        if(!lang.equals("zh_cn")){
            lType = 1;
        }
        Log.v("gg", "lType:" + lType);
        // Runs on every resume so a language change made while this page was hidden takes effect
        // when it returns.
        MainTools.changelanguage(getActivity(), lType);
    }
    /**
	 * 后退指定的层数
	 * @param count 需要后退的层数
	 */
	public void pop(int count){
		// No bounds check: popping more levels than were pushed drives currentIndex below zero,
		// and each call still pops the back stack.
		while(count-- > 0){
			currentIndex--;
			manager.popBackStack();
		}
	}
	
	/**
	 * pop to root
	 */
	public void popToRoot(){
		// Pops one back-stack entry per pushed level; the reset to 0 below also covers a negative
		// index.
		while(currentIndex > 0){
			currentIndex--;
			manager.popBackStack();
		}
		currentIndex = 0;
	}

    /**
     * push a page
     * @param className fragment class name
     * @param slideInOut whether it is slide in or out
     * @param bundle the bundle data
     * @return return instance of the fragment
     */
	public AppsFragment push(String className, boolean slideInOut, Bundle bundle){	
		try {	
			
			// 获取Class对象, 动态创建对象
			Object newFragment = Class.forName(className).newInstance();
			
			// 设置新根, 新activity  
			Method methodSetRootFragment = ReflectionUtil.getMethod(newFragment, "setRootFragment", AppsRootFragment.class);
			// Both setters are looked up by exact parameter type, so the target class must declare
			// them with these signatures.
			Method methodSetCurrentFragmentActivity = ReflectionUtil.getMethod(newFragment, "setCurrentFragmentActivity", AppsFragmentActivity.class);
			
			methodSetRootFragment.invoke(newFragment, this);
			methodSetCurrentFragmentActivity.invoke(newFragment, currentFragmentActivity);
			
			AppsFragment currentFragment = (AppsFragment) newFragment;
			currentFragment.setRootFragment(this);
			
			// Always slides, whatever slideInOut was passed.
			push(currentFragment, true, bundle);
			
			return currentFragment;
			
		} catch (Exception e) {
			e.printStackTrace();
			// Any failure (unknown class, no public no-arg constructor, missing setter, cast)
			// returns null, so callers must check the result.
			return null;
		}
		
	}
	
	/**
	 * 直接push一个fragment到fragManager中
	 */
	public void push(AppsFragment currentFrag, boolean slideInOut){
		
		if(currentFrag != null) {
			// The child inherits this fragment's navigation, container and fromMore state before
			// it is shown.
			setFromMore(this.fromMore, currentFrag);
			currentFrag.navigationFragment = this.navigationFragment;
			currentFrag.containerId = this.containerId;
			
			super.replace(containerId, currentFrag, slideInOut);
			
			// In "more" mode the depth is counted on the navigation fragment rather than here, so
			// isRoot on this fragment does not change.
			if(this.fromMore) {
				navigationFragment.currentIndex++;
			} else {
				this.currentIndex++;
			}
		}
		
	}

    /**
     * push a fragment to fragment manager
     * @param currentFrag the fragment
     * @param slideInOut whether it is slide in or out
     * @param bundle the bundle data
     */
	public void push(AppsFragment currentFrag, boolean slideInOut, Bundle bundle) {
		if (currentFrag != null) {
			setFromMore(this.fromMore, currentFrag);
			currentFrag.navigationFragment = this.navigationFragment;
			currentFrag.containerId = this.containerId;
			// Same as the two-argument push, except the bundle is attached before the fragment is
			// shown.
			currentFrag.setBundle(bundle);
			super.replace(containerId, currentFrag, slideInOut);
			if(this.fromMore) {
				navigationFragment.currentIndex++;
			} else {
				this.currentIndex++;
			}
		}
	}

	/**
     * push fragment from more
     * @param currentFrag the fragment
     * @param slideInOut whether it is slide in or out
     * @param bundle the bundle data
     * @return return instance of the fragment
	 */
    public AppsFragment pushMore(AppsFragment currentFrag, boolean slideInOut, Bundle bundle) {
        try{
            // 设置新根, 新activity, 新navigation
            currentFrag.setRootFragment(this);
            currentFrag.setCurrentFragmentActivity(currentFragmentActivity);
            // Sets fromMore on this fragment for good; every later push from here counts depth on
            // navigationFragment.
            this.fromMore = true;
            currentFrag.setContainerId(containerId);
            currentFrag.setFromMore(this.fromMore,currentFrag);
            // This fragment becomes the child's navigation fragment, so the depth increment in
            // push lands here.
            currentFrag.navigationFragment = this;
            // Always slides; slideInOut is ignored.
            push(currentFrag, true, bundle);
            return currentFrag;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * push fragment from more
     * @param className fragment class name
     * @param slideInOut whether it is slide in or out
     * @return return instance of the fragment
     */
	public AppsFragment pushMore(String className, boolean slideInOut, Bundle bundle) {
		
		try{
			// 获取Class对象, 动态创建对象
			Object newFragment = Class.forName(className).newInstance();
			
			// 设置新根, 新activity, 新navigation
			Method methodSetRootFragment = ReflectionUtil.getMethod(newFragment, "setRootFragment", AppsRootFragment.class);
			Method methodSetCurrentFragmentActivity = ReflectionUtil.getMethod(newFragment, "setCurrentFragmentActivity", AppsFragmentActivity.class);
			
			methodSetRootFragment.invoke(newFragment, this);
			methodSetCurrentFragmentActivity.invoke(newFragment, currentFragmentActivity);
			
			AppsFragment currentFrag = (AppsFragment) newFragment;
			// Same steps as the fragment overload, except the instance is created by reflection
			// first.
			this.fromMore = true;
			currentFrag.setContainerId(containerId);
			
			currentFrag.setFromMore(this.fromMore, currentFrag);
			currentFrag.navigationFragment = this;
			push(currentFrag, true, bundle);
			
			return currentFrag;
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return null;
		
	}

    /**
     * push fragment
     * @param currentFrag the fragment
     * @param slideInOut whether it is slide in or out
     * @return return instance of the fragment
     */
	public AppsFragment pushNext(AppsFragment currentFrag, boolean slideInOut){
		try{
			
			// 设置新根, 新activity, 新navigation
			currentFrag.setRootFragment(this);
			// Unlike the other push paths, this shares this fragment's fragmentInfo with the
			// child.
			currentFrag.fragmentInfo = this.fragmentInfo;
			currentFrag.setCurrentFragmentActivity(currentFragmentActivity);
			
			// Also switches this fragment to "more" mode.
			this.fromMore = true;
			currentFrag.setContainerId(containerId);
			
			currentFrag.setFromMore(this.fromMore, currentFrag);
			currentFrag.navigationFragment = this;
			push(currentFrag, slideInOut);
			
			return currentFrag;
			
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}

    /**
     * push next fragment
     * @param className fragment class name
     * @param slideInOut whether it is slide in or out
     * @return return instance of the fragment
     */
	public AppsFragment pushNext(String className, boolean slideInOut, Bundle bundle){
		try{
			
			// 获取Class对象, 动态创建对象
			Object newFragment = Class.forName(className).newInstance();
			
			// 设置新根, 新activity  
			Method methodSetRootFragment = ReflectionUtil.getMethod(newFragment, "setRootFragment", AppsRootFragment.class);
			Method methodSetCurrentFragmentActivity = ReflectionUtil.getMethod(newFragment, "setCurrentFragmentActivity", AppsFragmentActivity.class);
			
			methodSetRootFragment.invoke(newFragment, this);
			methodSetCurrentFragmentActivity.invoke(newFragment, currentFragmentActivity);
			
			AppsFragment currentFrag = (AppsFragment) newFragment;
			
			// Same effect as pushMore(String,...) except that slideInOut is honoured here.
			this.fromMore = true;
			currentFrag.setContainerId(containerId);
			
			currentFrag.setFromMore(this.fromMore, currentFrag);
			currentFrag.navigationFragment = this;
			push(currentFrag, slideInOut, bundle);
			
			return currentFrag;
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return null;
	}
	
	/**
	 * init最底层Fragment对象
	 */
	public void pushRoot(int containerId, boolean slideInOut, Bundle bundle) {
	    // The root acts as its own navigation fragment, which is what marks it as the bottom of
	    // the stack.
	    navigationFragment = this;
	    this.containerId = containerId;
	    super.replace(this.containerId, this, slideInOut);
	    
	    // Resets depth even if entries were pushed earlier.
	    currentIndex = 0;
	}

    /**
     * set the fragment list
     * @param list the fragment list
     */
	public void setFragmentList(List list){
		this.fragmentList.clear();
		this.fragmentList.addAll(list);
	}
}
