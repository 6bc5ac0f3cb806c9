package com.obraren.function_page.interf;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Runs a ping command (e.g. "ping -c 3 host") and keeps the average round trip in ms, or null when
 * the command fails or prints no summary.
 */
public class PingTask implements Runnable {

    private static final Pattern AVERAGE = Pattern.compile("= [\\d.]+/([\\d.]+)/");

    private final String command;
    private volatile String delayTime;

    public PingTask(String command) {
        this.command = command;
    }

    @Override
    public void run() {
        delayTime = null;
        Process process = null;
        try {
            process = Runtime.getRuntime().exec(command);
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;
            while ((line = reader.readLine()) != null) {
                Matcher matcher = AVERAGE.matcher(line);
                if (matcher.find()) {
                    delayTime = matcher.group(1);
                }
            }
            process.waitFor();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
    }

    public String getDelayTime() {
        return delayTime;
    }
}
