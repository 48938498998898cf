package com.solnoren.liivtalk.messenger.model.messenger;

import java.io.Serializable;

/**
 * A message-deletion timer choice: its shown name and its time in minutes. A room's current timer
 * carries the room's custom type instead of a name; a time of -1 or 0 means no timer.
 */
public class TimerInfo implements Serializable {
    public String name;
    public int time;
    public String customType;

    public TimerInfo(String name, int time) {
        this.name = name;
        this.time = time;
    }

    public TimerInfo(String customType) {
        this.customType = customType;
    }

    public int getTime() {
        return this.time;
    }

    public void setTime(int time) {
        this.time = time;
    }
}
