/*
 * Mutable on/off flag for voice playback, shared by the service and socket client.
 */
package com.dalretec.ysplugin_ordervoice;

public class VoicePower {
    private  boolean power;

    public  VoicePower(Boolean power) {

        this.setPower(power);
    }

    public Boolean getPower() {
        return power;
    }

    public void setPower(Boolean power) {
        this.power = power;
    }
}
