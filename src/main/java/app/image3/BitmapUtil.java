/*
 * Produces PNG bytes kept under a byte limit. compressToSize shrinks a bitmap by binary search
 * over its width. Files are first decoded for bounds to pick a power-of-two sample size, then
 * decoded at smaller and smaller sample sizes until one encodes over the limit, which is passed to
 * compressToSize. compressBytes rescales once by an estimated factor, and loadNetworkImage loads
 * synchronously through ImageManager before compressing.
 */
package app.image3;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import app.AppContextHolder;

import com.heytap.common.image.ImageManager;

import java.io.ByteArrayOutputStream;

/**
 * 管理工具类
 *
 */
public class BitmapUtil
{
	private BitmapUtil()
	{
		throw new IllegalStateException("Utility class");
	}

	public static byte[] toPngBytes(Bitmap bitmap)
	{
		if(bitmap != null && !bitmap.isRecycled())
		{
			ByteArrayOutputStream os = new ByteArrayOutputStream();
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
			return os.toByteArray();
		}
		return new byte[0];
	}

	private static float calcSampleScale(int width, int height, Bitmap.Config cfg, int maxBytes)
	{
		// The limit over the raw pixel bytes scales the area, so the side factor is its square
		// root: 1000x1000 ARGB_8888 with a 1,000,000 limit gives sqrt(0.25) = 0.5.
		return (float)Math.sqrt((double)maxBytes / ((double)width * height * bytesPerPixel(cfg)));
	}

	public static byte[] compressToSize(Bitmap source, int limit)
	{
		if(source != null && !source.isRecycled())
		{
			int w = source.getWidth();
			int h = source.getHeight();
			if(w > 0 && h > 0)
			{
				int minW = 0;
				int maxW = w;
				byte[] best = null;
				int bestSize = 0;
				int iters = 10;

				while(minW < maxW && iters-- > 0)
				{
					// Rounding the midpoint up keeps it above minW, so setting minW = midW always
					// narrows the range; at most ten encodes are tried.
					int midW = minW + (maxW - minW + 1) / 2;
					// Height keeps the aspect ratio, e.g. 400x300 at midW 200 gives 150.
					int midH = h * midW / w;
					if(midW <= 0 || midH <= 0)
					{
						break;
					}

					Bitmap scaled = Bitmap.createScaledBitmap(source, midW, midH, false);
					if(scaled == null)
					{
						break;
					}

					byte[] data = toPngBytes(scaled);
					if(scaled != source)
					{
						scaled.recycle();
					}

					int size = data != null ? data.length : 0;
					if(size <= 0)
					{
						break;
					}

					if(size < limit)
					{
						minW = midW;
						if(size > bestSize)
						{
							best = data;
							bestSize = data.length;
						}

						// A result within 2000 bytes under the limit is close enough to stop
						// early.
						if(limit - bestSize <= 2000)
						{
							break;
						}
					}
					else
					{
						maxW = midW;
					}
				}

				// Null when no tried width encoded under the limit.
				return best;
			}
			else
			{
				return new byte[0];
			}
		}
		return new byte[0];
	}

	// --------------------------- 图片加载 ---------------------------

	public static byte[] loadNetworkImage(String url, int maxImageLimit)
	{
		Bitmap bitmap = ImageManager.getInstance().loadBitmapImageSync(AppContextHolder.getInstance().getContext(), url); // 网络加载
		byte[] data = null;
		if(bitmap != null)
		{
			data = compressToSize(bitmap, maxImageLimit);
		}
		return data;
	}

	public static byte[] loadFileCompressed(String path, int maxImageLimit)
	{
		byte[] data = decodeFileToSize(path, maxImageLimit);
		// Only a result strictly below the limit is returned, otherwise null.
		return (data != null && data.length < maxImageLimit) ? data : null;
	}

	public static byte[] compressBytes(byte[] data, int maxImageLimit)
	{
		// Data already within the limit, or a non-positive limit, is returned unchanged, and so is
		// any input that fails to decode or scale.
		if(data == null || maxImageLimit <= 0 || data.length <= maxImageLimit)
		{
			return data;
		}

		Bitmap b = BitmapFactory.decodeByteArray(data, 0, data.length);
		if(b == null || b.isRecycled())
		{
			return data;
		}

		try
		{
			int w = b.getWidth();
			int h = b.getHeight();
			if(w <= 0 || h <= 0)
			{
				return data;
			}

			float scale = calcSampleScale(w, h, b.getConfig(), maxImageLimit);
			if(scale <= 0.0f)
			{
				return data;
			}

			int w2 = (int)(w * scale);
			int h2 = (int)(h * scale);
			if(w2 <= 0 || h2 <= 0)
			{
				return data;
			}

			Bitmap scaled = Bitmap.createScaledBitmap(b, w2, h2, false);
			if(scaled != null)
			{
				byte[] out = toPngBytes(scaled);
				if(out != null)
				{
					data = out;
				}
				scaled.recycle();
			}
			return data;
		}
		finally
		{
			b.recycle();
		}
	}

	private static byte[] decodeFileToSize(String localFile, int maxImageLimit)
	{
		if(TextUtils.isEmpty(localFile))
		{
			return new byte[0];
		}

		BitmapFactory.Options options = new BitmapFactory.Options();
		// The first pass reads only the dimensions, without allocating pixels.
		options.inJustDecodeBounds = true;
		options.inPreferredConfig = Bitmap.Config.ARGB_8888;
		BitmapFactory.decodeFile(localFile, options);
		int w = options.outWidth;
		int h = options.outHeight;
		if(w <= 0 || h <= 0)
		{
			return new byte[0];
		}

		int sample = calcSampleSize(w, h, 4, maxImageLimit);
		if(sample <= 0)
		{
			return new byte[0];
		}

		return decodeSampled(localFile, options, maxImageLimit, sample);
	}

	private static int calcSampleSize(int w, int h, int bpp, int maxBytes)
	{
		if(maxBytes < 0)
		{
			return 0;
		}

		int size = 1;
		while(size <= 32)
		{
			// Picks the smallest power of two from 1 to 32 that brings w*h*bpp / size² under the
			// limit, else 0; e.g. 4000x3000 at 4 bytes with a 4,000,000 limit gives 48,000,000,
			// which first drops below 4,000,000*16 at size 4.
			if(w * h * bpp < maxBytes * size * size)
			{
				return size;
			}
			size <<= 1;
		}
		return 0;
	}

	private static byte[] decodeSampled(String localFile, BitmapFactory.Options options, int maxImageLimit, int sample)
	{
		options.inJustDecodeBounds = false;
		byte[] best = null;
		int bestLen = 0;

		// Halving the sample decodes at a higher resolution each pass; the largest PNG under the
		// limit is kept, and the first decode over the limit is shrunk by compressToSize instead.
		while(sample >= 1)
		{
			options.inSampleSize = sample;
			Bitmap bitmap = BitmapFactory.decodeFile(localFile, options);
			if(bitmap == null)
			{
				break;
			}

			byte[] data = toPngBytes(bitmap);
			int len = data != null ? data.length : 0;
			if(len <= 0)
			{
				bitmap.recycle();
				break;
			}

			if(len < maxImageLimit)
			{
				if(len > bestLen)
				{
					best = data;
					bestLen = len;
				}
				sample >>= 1;
				bitmap.recycle();
			}
			else
			{
				byte[] compressed = compressToSize(bitmap, maxImageLimit);
				bitmap.recycle();
				return compressed != null ? compressed : best;
			}
		}

		return best;
	}

	private static int bytesPerPixel(Bitmap.Config config)
	{
		if(config == null)
		{
			return 4;
		}

		switch(config)
		{
			case ARGB_8888:
				return 4;
			case RGB_565:
			case ARGB_4444:
				return 2;
			case ALPHA_8:
			default:
				return 1;
		}
	}
}
