/*
 * Only setters; unlike the other agents, it extends no common agent interface.
 */
package com.telvanex.drm;

/**
 * DRM agent for Verimatrix: the boot server address and company name of the operator.
 */
public interface VOVerimatrixAgent {

    void setBootAddress(String bootAddress);

    void setCompanyName(String companyName);
}
