/*
 * Thin wrapper that forwards each of its four instance methods to a static native function; it
 * holds no state of its own, so every instance drives the same native side.
 */
package com.telvanex.voplayer;

import com.telvanex.common.VOLibraryLoader;

public class VOMemoryManager
{
	/**
	 * Runs when the class is first initialized, before any native call through its methods.
	 */
	static private boolean libraryLoaded = VOLibraryLoader.loadLibraries();

	private static final native void MzNEQ0Y1RDE4OUZBNDY2Mzk3QTUyQjJFOTMxQ0REOTU();
	private static final native int MzZGNjQwQTFDNTBENEYzOEJCODJDMkFDQ0NFM0U4ODE();
	private static final native void ODNEMjE4NEIyNTdCNDc4RkFFMzYwRDlFMzkyQjNGNkE(String fileName);
	private static final native void RDBBRDA5RjM3ODNBNDhFNTkzMTEzQjEzNzI3NTcwOEU();

	public void start(String fileName)
	{
		ODNEMjE4NEIyNTdCNDc4RkFFMzYwRDlFMzkyQjNGNkE(fileName);
	}

	public void dump()
	{
		RDBBRDA5RjM3ODNBNDhFNTkzMTEzQjEzNzI3NTcwOEU();
	}

	public int getCurrentAlloc()
	{
		return MzZGNjQwQTFDNTBENEYzOEJCODJDMkFDQ0NFM0U4ODE();
	}

	public void cleanup()
	{
		MzNEQ0Y1RDE4OUZBNDY2Mzk3QTUyQjJFOTMxQ0REOTU();
	}
}
