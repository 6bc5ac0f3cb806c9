/*
 * A SpeedSample with a distance in metres, plus a generator of random records for display.
 * getRandomSpeeds builds three groups with different speed ranges, merges them, and sorts the
 * result by ascending distance.
 */
package com.example.flow.bean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

public class SpeedRecord extends SpeedSample{
    private int distance;

    public SpeedRecord(int distance,Date time, String netType, double downloadSpeed, double uploadSpeed) {
        // Every SpeedRecord gets a fixed delay of 460 and must use "4G" or "WIFI".
        super(460,time, netType, downloadSpeed, uploadSpeed);
        this.distance = distance;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public static ArrayList<SpeedRecord> getRandomSpeeds(){
        ArrayList<SpeedRecord> speedList = new ArrayList<>();
        ArrayList<SpeedRecord> distance1 = new ArrayList<>();
        ArrayList<SpeedRecord> distance5 = new ArrayList<>();
        ArrayList<SpeedRecord> distance10 = new ArrayList<>();
        // 13 records. The distance is (int)(random*19+1)*100, giving 100 to 1900 in steps of 100;
        // for example, 0.5 gives 10.5, which truncates to 10 and becomes 1000. Download is 20 to
        // 30, and upload is 30/(6..8), about 3.75 to 5.
        for(int i=0; i<13; i++){
            distance1.add(new SpeedRecord(
                    (int)(Math.random()*19+1)*100,
                    randomTime(),
                    "4G",
                    Math.random()*10+20,
                    30/(Math.random()*2+6)));
        }
        // 4 records with download 30 to 100 and upload 60/(4..8), about 7.5 to 15.
        for(int i=0; i<4; i++){
            distance5.add(new SpeedRecord(
                    (int)(Math.random()*19+1) * 100,
                    randomTime(),
                    "4G",
                    Math.random()*70+30,
                    60/(Math.random()*4+4)));
        }
        // 3 records with download 5 to 20 and upload 20/(6..8), about 2.5 to 3.33.
        for(int i=0; i<3; i++){
            distance10.add(new SpeedRecord(
                    (int)(Math.random()*19+1) * 100,
                    randomTime(),
                    "4G",
                    Math.random()*15+5,
                    20/(Math.random()*2+6)));
        }
        speedList.addAll(distance1);
        speedList.addAll(distance5);
        speedList.addAll(distance10);
        // Collections.sort is stable, so records with equal distances keep their group order. The
        // subtraction cannot overflow because distances are at most 1900.
        Collections.sort(speedList,(o1,o2) -> compareByDistance(o1,o2));
        return speedList;
    }

    private static int compareByDistance(SpeedRecord o1, SpeedRecord o2) {
            return (o1.distance - o2.distance);
    }

    /**
     * Returns a time 0 to 119 whole minutes before now.
     */
    private static Date randomTime(){
            Date now = new Date();
            int interval = (int)(Math.random()*120); // 0~119分钟前
            now.setTime(now.getTime() + - interval*60*1000);
            return now;
    }
}
