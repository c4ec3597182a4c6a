/*
 * Connects a GL renderer to the decoder. On the GL thread, markTextureReady creates an external
 * OES texture wrapped in a ResizableSurfaceTexture, sizes it to the last known view size and hands
 * it to the texture listener. Each decoded frame then calls requestRender, because the view
 * renders only when asked. onViewSizeChanged keeps the texture's buffer size in step with the
 * view. Detaching tears things down in order: texture listener, texture release, GL thread, then
 * the renderer-deleted listener.
 */
package com.telvanex.voplayer;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.SurfaceHolder;

/**
 * OpenGL render view: a GLSurfaceView whose VORenderer draws the video from an external-OES
 * texture. The decoder writes into the texture's SurfaceTexture; the texture listener learns when
 * it exists, changes size or gets a frame, and the renderer-deleted listener when the GL side is
 * gone (the view detached from its window).
 */
class VOSurfaceViewOpenGL extends GLSurfaceView {

    /**
     * Callbacks shaped like TextureView's listener, but the texture is passed as Object. Available
     * and SizeChanged are called on the GL thread, through the renderer.
     */
    public interface SurfaceTextureListener {
        void onSurfaceTextureAvailable(Object surface, int width, int height);

        /**
         * Returning true lets onDetachedFromWindow release the texture; returning false leaves its
         * release to the listener.
         */
        boolean onSurfaceTextureDestroyed(Object surface);

        void onSurfaceTextureSizeChanged(Object surface, int width, int height);

        void onSurfaceTextureUpdated(Object surface);
    }

    public interface RendererDeletedListener {
        void onRendererDeleted();
    }

    /** The video texture with the size, rotation and mirroring the renderer draws it with. */
    public static class ResizableSurfaceTexture extends SurfaceTexture {
        /**
         * GL name of the OES texture, which the renderer needs in order to bind it.
         */
        private final int textureId;
        private int width;
        private int height;
        /**
         * Defaults: no rotation and no mirroring.
         */
        private int rotation = 0;
        private boolean flipped = false;

        public ResizableSurfaceTexture(int textureId) {
            super(textureId);
            this.textureId = textureId;
        }

        /**
         * Stores the size and sets the default buffer size of the texture's producer side.
         */
        public void resize(int width, int height) {
            this.width = width;
            this.height = height;
            setDefaultBufferSize(width, height);
        }

        public int getTextureId() {
            return textureId;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public int getRotation() {
            return rotation;
        }

        public void setRotation(int rotation) {
            this.rotation = rotation;
        }

        public boolean isFlipped() {
            return flipped;
        }

        public void setFlipped(boolean flipped) {
            this.flipped = flipped;
        }
    }

    private final VORenderer renderer;
    /**
     * Volatile because the GL thread writes it and the UI thread clears it. It is null before the
     * GL context exists and after detach.
     */
    private volatile ResizableSurfaceTexture surfaceTexture = null;
    private SurfaceTextureListener surfaceTextureListener = null;
    private RendererDeletedListener rendererDeletedListener = null;
    /**
     * Follows the surface holder: true between surfaceCreated and surfaceDestroyed.
     */
    private volatile boolean surfaceReady = false;
    /**
     * The last size the renderer reported, 0x0 until the first onViewSizeChanged.
     */
    private int viewWidth = 0;
    private int viewHeight = 0;
    private float videoScale = 1.0f;
    private int displayMode = 0;
    private int videoHeight = 0;
    private int videoWidth = 0;

    public VOSurfaceViewOpenGL(Context context, AttributeSet attrs) {
        super(context, attrs);
        // An OpenGL ES 2.0 context, matching the GLES20 calls in markTextureReady.
        setEGLContextClientVersion(2);
        renderer = new VORenderer(this);
        setRenderer(renderer);
        // Draws only on requestRender, which the frame callback and the setters call.
        setRenderMode(RENDERMODE_WHEN_DIRTY);
    }

    public void setSurfaceTextureListener(SurfaceTextureListener listener) {
        surfaceTextureListener = listener;
    }

    public void setRendererDeletedListener(RendererDeletedListener listener) {
        rendererDeletedListener = listener;
    }

    /**
     * The same texture as getResizableSurfaceTexture; may be null.
     */
    public ResizableSurfaceTexture getSurfaceTexture() {
        return surfaceTexture;
    }

    public ResizableSurfaceTexture getResizableSurfaceTexture() {
        return surfaceTexture;
    }

    public boolean isSurfaceReady() {
        return surfaceReady;
    }

    public void setRenderingEnabled(boolean enabled) {
        // requestRender shows the change at once instead of waiting for the next decoded frame.
        renderer.setDrawEnabled(enabled);
        requestRender();
    }

    public void setVideoScale(float scale) {
        videoScale = scale;
    }

    public void setVideoGeometry(int displayMode, int videoHeight, int videoWidth) {
        this.displayMode = displayMode;
        this.videoHeight = videoHeight;
        this.videoWidth = videoWidth;
        requestRender();
    }

    /** Called by the renderer on the GL thread once the context exists: creates the video texture. */
    void markTextureReady() {
        // Must run on the GL thread with the context current, because it creates the texture name.
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textures[0]);
        // Linear filtering both ways; external OES textures have no mipmaps.
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        final ResizableSurfaceTexture texture = new ResizableSurfaceTexture(textures[0]);
        // Uses the size last seen. If the size callback has not run yet, this is 0x0, and
        // onViewSizeChanged corrects it later.
        texture.resize(viewWidth, viewHeight);
        texture.setOnFrameAvailableListener(new SurfaceTexture.OnFrameAvailableListener() {
            @Override
            public void onFrameAvailable(SurfaceTexture st) {
                requestRender();
                // Read once into a local, so a concurrent setSurfaceTextureListener(null) cannot
                // empty it between the check and the call.
                SurfaceTextureListener listener = surfaceTextureListener;
                if (listener != null) {
                    listener.onSurfaceTextureUpdated(st);
                }
            }
        });
        // Published before the listener call, so getSurfaceTexture already returns it inside
        // onSurfaceTextureAvailable.
        surfaceTexture = texture;
        SurfaceTextureListener listener = surfaceTextureListener;
        if (listener != null) {
            listener.onSurfaceTextureAvailable(texture, viewWidth, viewHeight);
        }
    }

    /** Called by the renderer when the GL surface changes size. */
    void onViewSizeChanged(int width, int height) {
        viewWidth = width;
        viewHeight = height;
        ResizableSurfaceTexture texture = surfaceTexture;
        // Before markTextureReady only the size is kept, and the texture picks it up when created.
        if (texture != null) {
            texture.resize(width, height);
            SurfaceTextureListener listener = surfaceTextureListener;
            if (listener != null) {
                listener.onSurfaceTextureSizeChanged(texture, width, height);
            }
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        super.surfaceCreated(holder);
        surfaceReady = true;
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Cleared before super tears the GL surface down.
        surfaceReady = false;
        super.surfaceDestroyed(holder);
    }

    @Override
    protected void onDetachedFromWindow() {
        ResizableSurfaceTexture texture = surfaceTexture;
        // Cleared first, so no caller picks up a texture that is about to be released.
        surfaceTexture = null;
        if (texture != null) {
            SurfaceTextureListener listener = surfaceTextureListener;
            // Without a listener the texture is always released; with one, only when the listener
            // returns true.
            if (listener == null || listener.onSurfaceTextureDestroyed(texture)) {
                texture.release();
            }
        }
        // Super stops the GL thread; only after that is the renderer-deleted listener told.
        super.onDetachedFromWindow();
        if (rendererDeletedListener != null) {
            rendererDeletedListener.onRendererDeleted();
        }
    }
}
