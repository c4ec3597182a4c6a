/*
 * Estimates the highest frame rate a video decoder sustains at a fixed list of standard
 * resolutions and reduces the results to a short list of width, height and frame-rate points.
 * getCodecPoints finds a codec by name and passes its video capabilities to getSupportedPoints. On
 * API 29 and later that method tries the platform's PerformancePoint list through reflection;
 * otherwise, or when that yields nothing, it probes areSizeAndRateSupported. Both paths find each
 * resolution's rate by doubling from 24 until unsupported, then binary searching, and keep a point
 * only where the next resolution's rate drops.
 */
package com.telvanex.voplayer;

import android.annotation.TargetApi;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.os.Build;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Vector;

public class VOPerformancePoint
{
	/**
	 * Returns the highest supported frame rate for a size, or 0 when none is found; buildPoints
	 * skips sizes that return 0.
	 */
	public interface FrameRateProbe {
		double maxFrameRate(int width, int height);
	}

	/**
	 * Reflection handles filled lazily by initReflection and shared by every call.
	 */
	private static Constructor pointConstructor;
	private static Method coversMethod;
	private static Class pointClass;
	private int height;
	private int frameRate;
	private int width;

	public VOPerformancePoint(int width, int height, int frameRate) {
		this.width = width;
		this.height = height;
		this.frameRate = frameRate;
	}

	private static Object newPerformancePoint(int width, int height, int frameRate)
	{
		try
		{
			return pointConstructor.newInstance(width, height, frameRate);
		}
		catch (Exception e)
		{
			return null;
		}
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	private static List<VOPerformancePoint> getPointsFromFrameRates(MediaCodecInfo.VideoCapabilities capabilities, int[][] verticalPixelCounts) {
		return buildPoints(verticalPixelCounts, new FrameRateProbe()
		{
			@Override
			public double maxFrameRate(int width, int height)
			{
				// Sizes are rounded up to multiples of 16, so 1920x1080 is probed as 1920x1088.
				int w = (width + 15) / 16 * 16;
				int h = (height + 15) / 16 * 16;
				int n = 0;
				int d = 24;

				// n holds the highest rate known to be supported and d the first one found
				// unsupported; with support up to 60 fps, d runs 24, 48, 96 and the search starts
				// from n=48, d=96.
				while (capabilities.areSizeAndRateSupported(w, h, d))
				{
					n = d;
					d *= 2;
				}

				// Halves the gap until n and d are adjacent, leaving n at the highest supported
				// integer rate, 60 in the example; if 24 itself is unsupported, n stays 0.
				while (d - n > 1)
				{
					int f = (n + d) / 2;

					if (capabilities.areSizeAndRateSupported(w, h, f))
					{
						n = f;
					}
					else
					{
						d = f;
					}
				}

				return n;
			}
		});
	}

	/**
	 * Covered only when width, height and rate are each no greater than this point's.
	 */
	public boolean covers(int width, int height, int frameRate) {
		return width <= this.width
			&& height <= this.height
			&& frameRate <= this.frameRate;
	}

	@Override
	public boolean equals(Object o)
	{
		if (o == null || this.getClass() != o.getClass())
		{
			return false;
		}

		VOPerformancePoint other = (VOPerformancePoint)o;

		return width == other.width && height == other.height && frameRate == other.frameRate;
	}

	public int getFrameRate()
	{
		return frameRate;
	}

	public int getHeight()
	{
		return height;
	}

	public int getWidth()
	{
		return width;
	}

	@Override
	public String toString()
	{
		return "(" + width + "x" + height + "@" + frameRate + ")";
	}

	/**
	 * @param capabilities capabilities of the decoder that is meant to be used
	 * @return a list that represents the performance points supported by the decoder on this device.
	 */
	public static List<VOPerformancePoint> getSupportedPoints(MediaCodecInfo.VideoCapabilities capabilities)
	{
		List<VOPerformancePoint> points = null;

		// Resolutions are listed in increasing size, and the point-collapsing loops rely on this
		// order.
		int[][] verticalPixelCounts =
			{{720, 480}, {720, 576},
			 {1280, 720},
			 {1920, 1080},
			 {3840, 2160},
			 {4096, 2160},
			 {7680, 4320}};

		if (capabilities == null)
		{
			throw new IllegalArgumentException();
		}

		// Platform performance points exist from API 29; below that, or when the reflection path
		// returns null, the frame-rate probe is used.
		if (29 <= Build.VERSION.SDK_INT)
		{
			points = getPointsFromApi(capabilities, verticalPixelCounts);
		}

		return null == points ? getPointsFromFrameRates(capabilities, verticalPixelCounts) : points;
	}

	public boolean covers(VOPerformancePoint other) {
		return covers(other.getWidth(), other.getHeight(), other.getFrameRate());
	}

	@TargetApi(Build.VERSION_CODES.M)
	private static List<VOPerformancePoint> getPointsFromApi(MediaCodecInfo.VideoCapabilities capabilities, int[][] verticalPixelCounts)
	{
		if (! initReflection())
		{
			return null;
		}

		Object[] points = null;
		try {
			// Any reflection failure leaves points null, so the method returns null and the caller
			// falls back to probing.
			Method getSupportedPerformancePoints = MediaCodecInfo.VideoCapabilities.class.getMethod("getSupportedPerformancePoints");
			Object list = getSupportedPerformancePoints.invoke(capabilities);

			Method toArray = list.getClass().getMethod("toArray");
			points = (Object[])toArray.invoke(list);
		} catch (Exception e) {}

		if (null == points)
		{
			return null;
		}

		Vector<VOPerformancePoint> _points = new Vector<VOPerformancePoint>();

		VOPerformancePoint previousPoint = null;
		for (int[] wh : verticalPixelCounts)
		{
			int w = wh[0];
			int h = wh[1];
			int n, d, f;
			int foundFrameRate = n = 0;
			d = 24;

			while (isCoveredByAny(points, newPerformancePoint(w, h, d)))
			{
				foundFrameRate = n = d;
				d *= 2;
			}

			while (d - n > 1)
			{
				f = (n + d) / 2;

				if (isCoveredByAny(points, newPerformancePoint(w, h, f)))
				{
					foundFrameRate = n = f;
				}
				else
				{
					d = f;
				}
			}

			// Unlike buildPoints, which skips such sizes, the first resolution with no covered
			// rate ends the scan, so no larger size is tried.
			if (foundFrameRate == 0)
			{
				break;
			}

			VOPerformancePoint pt = new VOPerformancePoint(w, h, foundFrameRate);

			// A point is kept only when the next larger size has a lower rate; rates of 60 up to
			// 1920x1080 and 30 at 3840x2160, with larger sizes unsupported, keep 1920x1080@60 and
			// then 3840x2160@30.
			if (previousPoint != null && pt.getFrameRate() < previousPoint.getFrameRate())
			{
				_points.add(previousPoint);
			}

			previousPoint = pt;
		}

		if (null != previousPoint)
		{
			_points.add(previousPoint);
		}

		// An empty result becomes null so getSupportedPoints falls back to probing.
		return _points.isEmpty() ? null : _points;
	}

	/**
	 * Throws IllegalArgumentException for a null or empty name or MIME type; returns null when no
	 * codec matches, or when the first match does not support the type or has no video
	 * capabilities.
	 */
	public static List<VOPerformancePoint> getCodecPoints(String codecName, String mimeType)
	{
		MediaCodecInfo.CodecCapabilities codecCapabilities = null;
		MediaCodecInfo.VideoCapabilities videoCapabilities = null;

		if (codecName == null || codecName.isEmpty() || mimeType == null || mimeType.isEmpty()) {
			throw new IllegalArgumentException();
		}

		// ALL_CODECS lists encoders as well as decoders, and names are matched case-insensitively.
		MediaCodecInfo[] mediaCodecInfos = new MediaCodecList(MediaCodecList.ALL_CODECS).getCodecInfos();

		for (MediaCodecInfo info : mediaCodecInfos)
		{
			if (codecName.equalsIgnoreCase(info.getName()))
			{
				try
				{
					codecCapabilities = info.getCapabilitiesForType(mimeType);
					videoCapabilities = codecCapabilities.getVideoCapabilities();
				}
				catch (IllegalArgumentException e)
				{
				}
				// Only the first codec with a matching name is considered
				break;
			}
		}

		if (videoCapabilities == null)
		{
			return null;
		}
		else
		{
			return getSupportedPoints(videoCapabilities);
		}
	}

	@TargetApi(Build.VERSION_CODES.M)
	private static List<VOPerformancePoint> buildPoints(int[][] verticalPixelCounts, FrameRateProbe frameRateProbe)
	{
		Vector<VOPerformancePoint> _points = new Vector<VOPerformancePoint>();

		VOPerformancePoint previousPoint = null;
		for (int[] wh : verticalPixelCounts)
		{
			int w = wh[0];
			int h = wh[1];
			int f = (int)frameRateProbe.maxFrameRate(w, h);

			if (f == 0)
			{
				continue;
			}

			if (previousPoint != null && f < previousPoint.getFrameRate())
			{
				_points.add(previousPoint);
			}

			previousPoint = new VOPerformancePoint(w, h, f);
		}

		if (null != previousPoint)
		{
			_points.add(previousPoint);
		}

		// Null rather than an empty list when no size had a supported rate.
		return _points.isEmpty() ? null : _points;
	}

	/**
	 * Loads the PerformancePoint class, its (int, int, int) constructor and its covers method,
	 * each at most once; any failure, such as the class being absent, prints the trace and returns
	 * false so getPointsFromApi gives up.
	 */
	private static boolean initReflection()
	{
		try {
			if (null == pointClass)
			{
				pointClass = Class.forName("android.media.MediaCodecInfo$VideoCapabilities$PerformancePoint");
			}

			if (null == pointConstructor)
			{
				pointConstructor = pointClass.getConstructor(new Class[] {
						Integer.TYPE,
						Integer.TYPE,
						Integer.TYPE
					});
			}

			if (null == coversMethod)
			{
				coversMethod = pointClass.getMethod("covers", pointClass);
			}

			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * True when any platform point covers the candidate; an exception from reflection ends the
	 * search and counts as not covered.
	 */
	private static boolean isCoveredByAny(Object[] points, Object point)
	{
		try {
			for (Object p : points)
			{
				Object ret = coversMethod.invoke(p, point);
				if (Boolean.TRUE.equals(ret))
				{
					return true;
				}
			}
		} catch (Exception e) {}
		return false;
	}
}
