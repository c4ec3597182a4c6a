package com.telvanex.voplayer;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * This class is responsible of rendering code into the display using OpenGL
 */
class VORenderer implements GLSurfaceView.Renderer {

    /**
     * This member contains the native state of the current renderer
     */
    private Object nativeState = null;

    /**
     * This member contains the surfaceWidth
     */
    private int surfaceWidth = 0;

    /**
     * This member contains the surfaceHeight
     */
    private int surfaceHeight = 0;

    /**
     * This member contains the clockStartTime
     */
    final private long clockStartTime = 0;

    /**
     * This member contains the frameTimestamp
     */
    final private long frameTimestamp = 0;

    /**
     * This member contains the lastFrameTimestamp
     */
    final private long lastFrameTimestamp = 0;

    /**
     * This member contains initialization state of the render
     */
    private boolean initialized = false;

    /**
     * This member contains the surface view being rendered
     */
    private VOSurfaceViewOpenGL surfaceView = null;

    /**
     * When this is false no video is drawn and each frame is cleared to transparent black.
     */
    private boolean drawEnabled = true;

    /**
     * Construction of the VORenderer
     */
    public VORenderer(VOSurfaceViewOpenGL surfaceView) {
        this.surfaceView = surfaceView;

        // A null surface view would make onDrawFrame and onSurfaceChanged fail, so it is rejected
        // at construction.
        if (this.surfaceView == null) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * This member function returns the render state
     * @return the current render state
     */
    public int getRenderState() {
        return NkI4QzU3OTAyM0ZDNEMxMTg5NEU2QkMyMDYzMTRCNTU();
    }

    /**
     * This member function is used to pause the rendering context
     */
    public void pause() {
        NjhBQTkwMjhFNTE1NDI3OUExMDU1NTU2OTFGOUUyNDU();
    }

    /**
     * This member function is used to resume the rendering context
     */
    public void resume() {
        NzEyQ0U5QUE4M0VFNDk2QjhFNkFFRDE5NEVBRUI1RkI();
    }

    /**
     * this member function is used to initialize the rendering context
     */
    public void init() {
        MTMxNzM2MUQwMTgwNEI5MzlGMThFNzIzN0E0MUM2RTc();
    }


    /**
     * This member function is used to initialize the rendering context once
     */
    public void ensureInitialized() {
        // The initialized flag is set only after init returns, so an exception thrown by init
        // leaves it retryable. The flag is not synchronized.
        if (this.initialized == false) {
            this.init();
            this.initialized = true;
        }
    }

    /**
     * This member function is used to reset the rendering context
     */
    public void reset() {
        RjFENTExQTJCOUMyNEJFNjlBQURENzVERkQ3OEI1NzU();
    }

    @Override
    public void onDrawFrame(GL10 gl10) {
        if (drawEnabled) {
            VOSurfaceViewOpenGL.ResizableSurfaceTexture videoTexture = surfaceView.getSurfaceTexture();
            if (videoTexture != null) {
                this.drawFrame(videoTexture.getTextureId(), videoTexture.getHeight(), videoTexture.getRotation(), videoTexture.isFlipped());
            } else {
                // Without a texture nothing is drawn, but the render state is still queried, and
                // its result is discarded.
                this.getRenderState();
            }
        }

        if (drawEnabled == false) {
            gl10.glClearColor(0, 0, 0, 0);
            gl10.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
        }
    }

    @Override
    public void onSurfaceChanged(GL10 gl10, int width, int height) {
        // Sizes are stored before native and view updates so later code sees the new dimensions.
        this.surfaceWidth = width;
        this.surfaceHeight = height;
        this.updateSurfaceSize(width, height);
        this.surfaceView.onViewSizeChanged(width, height);
    }

    @Override
    public void onSurfaceCreated(GL10 gl10, EGLConfig eglConfig) {
        // Texture readiness is signalled once the GL context exists, since textures cannot be
        // created before it.
        surfaceView.markTextureReady();
    }

    public int updateSurfaceSize(int width, int height) {
        return NTEwQkNGREU1NTBBNEZDNTk3QUY4NTZCQ0E3MkZBODU(width, height);
    }

    public int drawFrame(int textureId, int height, int orientation, boolean isFlipped) {
        return Mzc4MzVBQThGQTFFNDlFMjhCMzYxNDA0RDIyQzQyOTg(textureId, height, orientation, isFlipped);
    }

    public void setDrawEnabled(boolean enabled) {
        this.drawEnabled = enabled;
    }

    // Native code
    private native void MTMxNzM2MUQwMTgwNEI5MzlGMThFNzIzN0E0MUM2RTc();
    private native int Mzc4MzVBQThGQTFFNDlFMjhCMzYxNDA0RDIyQzQyOTg(int textureId, int heightInPixels, int orientation , boolean isFlipped);
    private native int NTEwQkNGREU1NTBBNEZDNTk3QUY4NTZCQ0E3MkZBODU(int width, int height);
    private native void NjhBQTkwMjhFNTE1NDI3OUExMDU1NTU2OTFGOUUyNDU();
    private native int NkI4QzU3OTAyM0ZDNEMxMTg5NEU2QkMyMDYzMTRCNTU();
    private native void NzEyQ0U5QUE4M0VFNDk2QjhFNkFFRDE5NEVBRUI1RkI();
    private native void RjFENTExQTJCOUMyNEJFNjlBQURENzVERkQ3OEI1NzU();
}
