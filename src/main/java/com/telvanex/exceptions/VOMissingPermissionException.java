package com.telvanex.exceptions;

/**
 * Exception raised when required permissions are missing.
 * The exception holds the missing permissions.
 */

public final class VOMissingPermissionException extends VOException
{
    private static final long serialVersionUID = -2293389430541029149L;
    private String[] mPermissions;

    /**
     * Returns the list of missing permissions
     */
    public String[] getPermissions()
    {
        return mPermissions;
    }

    /**
     * The array is kept as passed, so later changes by the caller show through getPermissions.
     */
    public VOMissingPermissionException(String[] permissions)
    {
        super(VOStatusCode.ERROR_SECURITY_MISSING_PERMISSION);
        mPermissions = permissions;
    }

    /**
     * Wraps a single permission in a one-element array so getPermissions has the same shape for
     * both constructors.
     */
    public VOMissingPermissionException(String permission)
    {
        super(VOStatusCode.ERROR_SECURITY_MISSING_PERMISSION);
        mPermissions = new String[1];
        mPermissions[0] = permission;
    }
}
