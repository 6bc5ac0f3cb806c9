/*
 * Keeps timing data for one key at a time and persists it to KeyValueStore as
 * "key_startTime_duration_createdTime_lastTime". setKey saves the current record, clears it, and
 * then loads or starts the record for the new key. accumulateDuration adds the time elapsed since
 * startTime to duration. save writes nothing while no key is set.
 */
package unnamed;

import android.content.Context;

public class TimingRecord{
    private Context context;
    private String key;
    private long startTime;
    private long duration;
    private long createdTime;
    private long lastTime;

    public TimingRecord(Context context){
        this.context=context;
        reset();
    }

    public void reset(){
        key=null;
        startTime=0;
        duration=0;
        createdTime=0;
        lastTime=0;
    }

    public void setKey(String key)  {
        // The outgoing key is saved before reset clears it, otherwise its accumulated state would
        // be lost.
        save();

        reset();
        restoreKey(key);
    }

    public String getKey(){
        return key;
    }

    public void restoreKey(String key){
        String value= KeyValueStore.getString(context, key, "none");
        // "none" is the default returned for an absent key, so a missing entry starts a fresh
        // record whose start, created and last times are all now.
        if(value==null||"none".equals(value)){
            reset();

            this.key=key;
            startTime=System.currentTimeMillis();
            lastTime=createdTime=startTime;
            return ;
        }

        // stored format: key_startTime_duration_createdTime_lastTime
        try{
            // Index 0 holds the key and is skipped. If parsing fails part-way, the fields parsed
            // before the failure keep their new values and the rest keep their earlier ones.
            String[] array=value.split("_");
            this.key=key;
            startTime=Long.valueOf(array[1]);
            duration=Long.valueOf(array[2]);
            createdTime=Long.valueOf(array[3]);
            lastTime=Long.valueOf(array[4]);
        }catch (Exception e){

        }

    }

    public long getStartTime(){
        return startTime;
    }
    public long getDuration(){
        return duration;
    }
    public long getLastTime(){
        return lastTime;
    }

    /**
     * startTime is advanced to now, so each call adds only the span since the previous call.
     */
    public void accumulateDuration(){
        long now=System.currentTimeMillis();
        duration+=now-startTime;
        startTime=now;
    }

    public void updateLastTime(){
        lastTime=System.currentTimeMillis();
    }

    public void stopAndClear(){
        // Duration is brought up to now before save, so the stored record includes the final span.
        accumulateDuration();
        save();
        reset();
    }

    public void save(){
        if(key!=null){
            KeyValueStore.putString(context, key, toString());
        }
    }

    @Override
    public String toString(){
        if(key!=null) {
            return key + "_" + startTime + "_" + duration + "_" + createdTime + "_" + lastTime;
        }

        return "";
    }
}
