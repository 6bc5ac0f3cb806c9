package com.example.flow.bean;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Date;

@Entity(tableName = "speedtable")
public class SpeedSample {
    /**
     * Room assigns the id on insert while it is still 0.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;

    //ping
    private int delay;
    private Date time;

    // 4G or WIFI
    private String netType;
    //MB/s
    private double downloadSpeed;
    private double uploadSpeed;
    public SpeedSample(int delay, Date time, String netType, double downloadSpeed, double uploadSpeed) {
        // For example, "wifi" is stored as "WIFI", while "Wi-Fi" fails the check and throws.
        String uppercaseNet = netType.toUpperCase();
        if(uppercaseNet.equals("4G") || uppercaseNet.equals("WIFI")){
            this.delay = delay;
            this.time = time;
            this.netType = uppercaseNet;
            this.downloadSpeed = downloadSpeed;
            this.uploadSpeed = uploadSpeed;
        }
        else{
            throw new IllegalArgumentException("网络类型只能为4G/WIFI");
        }
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getDelay() {
        return delay;
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }

    public Date getTime() {
        return time;
    }

    public void setTime(Date time) {
        this.time = time;
    }

    public String getNetType() {
        return netType;
    }

    /**
     * Stores the value exactly as given, so it can hold types that the constructor would reject.
     */
    public void setNetType(String netType) {
        this.netType = netType;
    }

    public double getDownloadSpeed() {
        return downloadSpeed;
    }

    public void setDownloadSpeed(double downloadSpeed) {
        this.downloadSpeed = downloadSpeed;
    }

    public double getUploadSpeed() {
        return uploadSpeed;
    }

    public void setUploadSpeed(double uploadSpeed) {
        this.uploadSpeed = uploadSpeed;
    }
}
