/*
 * Base for cached results: stamps its creation time for age checks and flags whether it stands for
 * a miss.
 */
package com.ai.bmg.engine.bean;

public class CachedResultObject {
    protected long cachedTimeMillis=0;
    protected boolean isNullResult = true;
    CachedResultObject(){
        this.cachedTimeMillis = System.currentTimeMillis();
    }

    /**
     * Returns null for a miss marker, else this object.
     */
    public Object returnActualObject() {
        if(this.isNullResult) {
            return null;
        } else {
            return this;
        }
    }

    public boolean getIsNullResult() {
        return this.isNullResult;
    }

    public long calcCachedDuration() {
        return System.currentTimeMillis()-this.cachedTimeMillis;
    }
}
