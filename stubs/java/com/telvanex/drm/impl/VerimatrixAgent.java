package com.telvanex.drm.impl;

import android.content.Context;

import com.telvanex.drm.VOVerimatrixAgent;
import com.telvanex.voplayer.VOPlayer;

/**
 * Stand-in for the native Verimatrix DRM agent, which this machine lacks: it keeps the operator's
 * boot address and company name it is given and has no server, licence, media or store paths of
 * its own (all null), so the player configures no Verimatrix engine settings.
 */
public final class VerimatrixAgent implements VOVerimatrixAgent {

    private static VerimatrixAgent instance;

    private final String configuration;
    private final String identifier;
    private String bootAddress;
    private String companyName;

    private VerimatrixAgent(String configuration, String identifier) {
        this.configuration = configuration;
        this.identifier = identifier;
    }

    public static synchronized VerimatrixAgent create(VOPlayer player, String configuration, String identifier) {
        instance = new VerimatrixAgent(configuration, identifier);
        return instance;
    }

    public static synchronized VerimatrixAgent getInstance(Context context) {
        if (instance == null) {
            instance = new VerimatrixAgent(null, null);
        }
        return instance;
    }

    @Override
    public void setBootAddress(String bootAddress) {
        this.bootAddress = bootAddress;
    }

    @Override
    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getServerUrl() {
        return null;
    }

    public String getLicenseUrl() {
        return null;
    }

    public String getMediaPath() {
        return null;
    }

    public String getPath() {
        return null;
    }
}
