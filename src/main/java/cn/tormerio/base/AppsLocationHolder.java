/*
 * Keeps two location strings in static fields and offers a lazily created singleton. setLocation
 * writes the static fields directly and never goes through the instance, so storing a location
 * works whether or not getInstance was ever called.
 */
package cn.tormerio.base;

public final class AppsLocationHolder {
    private static String locationFirst;
    private static String locationSecond;

    private static AppsLocationHolder instance = null;

    /**
     * private construction function
     */
    private AppsLocationHolder(){
    	
    }

    /**
     * 存储定位
     */
    public static void setLocation(String locationFirst, String locationSecond){
        AppsLocationHolder.locationFirst = locationFirst;
        AppsLocationHolder.locationSecond = locationSecond;
    }

    /**
     * 获取单一例
     */
    public static AppsLocationHolder getInstance(){
        // Locks on the interned string literal, so all callers share one lock object and the
        // instance is created at most once.
        synchronized("AppsLocation"){
            if(null==instance){
                instance = new AppsLocationHolder();
            }
            return instance;
        }
    }

}   
//end of class AppsLocationHolder
