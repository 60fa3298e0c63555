/*
 * Wraps another Reader so a single barcode is searched in five half-size regions instead of the
 * whole image: top-left, top-right, bottom-left, bottom-right, then a centred region. The first
 * region that decodes wins. Its result points are shifted in place by that region's origin, so
 * they refer to the full image. Only NotFoundException moves the search on to the next region; a
 * checksum or format failure in any region is thrown at once, and a miss in the centre region
 * reaches the caller.
 */
package decode;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;

import java.util.Map;

/**
 * 依次在左上、右上、左下、右下四个象限和中心区域内调用 {@link Reader} 解码，
 * 返回第一个成功的结果，并把结果点平移回原图坐标。
 */
public final class QuadrantReader implements Reader {

  /**
   * Reader that does the actual decoding of each cropped region.
   */
  public final Reader delegate;

  /**
   * @param delegate 实际执行解码的 {@link Reader} 实例
   */
  public QuadrantReader(Reader delegate) {
    this.delegate = delegate;
  }

  @Override
  public Result decode(BinaryBitmap image) throws NotFoundException, ChecksumException, FormatException {
    // Delegates with null hints.
    return decode(image, null);
  }

  @Override
  public Result decode(BinaryBitmap image, Map<DecodeHintType,?> hints) throws NotFoundException, ChecksumException, FormatException  {

    int width = image.getWidth();
    int height = image.getHeight();
    // The halves round down. For example, at width 801 halfWidth is 400, and the quadrants span x
    // from 0 to 799.
    int halfWidth = width / 2;
    int halfHeight = height / 2;

    // 左上 [0, 0]
    try {
      // The top-left crop has origin (0, 0), so its result needs no shift.
      return delegate.decode(image.crop(0, 0, halfWidth, halfHeight), hints);
    } catch (NotFoundException re) {
      // 继续执行
    }

    // 右上 [halfWidth, 0]
    try {
      Result result = delegate.decode(image.crop(halfWidth, 0, halfWidth, halfHeight), hints);
      // shiftPoints replaces entries of the points array in place rather than building a new
      // Result.
      shiftPoints(result.getResultPoints(), halfWidth, 0);
      return result;
    } catch (NotFoundException re) {
      // 继续执行
    }

    // 左下 [0, halfHeight]
    try {
      Result result = delegate.decode(image.crop(0, halfHeight, halfWidth, halfHeight), hints);
      shiftPoints(result.getResultPoints(), 0, halfHeight);
      return result;
    } catch (NotFoundException re) {
      // 继续执行
    }

    // 右下 [halfWidth, halfHeight]
    try {
      Result result = delegate.decode(image.crop(halfWidth, halfHeight, halfWidth, halfHeight), hints);
      shiftPoints(result.getResultPoints(), halfWidth, halfHeight);
      return result;
    } catch (NotFoundException re) {
      // 继续执行
    }

    // 中间 [halfWidth / 2, halfHeight / 2]
    int quarterWidth = halfWidth / 2;
    int quarterHeight = halfHeight / 2;
    BinaryBitmap center = image.crop(quarterWidth, quarterHeight, halfWidth, halfHeight);
    // This call has no try block, so a NotFoundException here ends the whole decode.
    Result result = delegate.decode(center, hints);
    shiftPoints(result.getResultPoints(), quarterWidth, quarterHeight);
    return result;
  }

  @Override
  public void reset() {
    // Reset is forwarded so the delegate clears any state it keeps.
    delegate.reset();
  }

  /**
   * A null array is ignored and null entries are skipped; every other entry is replaced by a new
   * ResultPoint moved by (x, y).
   */
  public static void shiftPoints(ResultPoint[] points, int x, int y) {
    if (points == null) {
      return;
    }
    for (int i = 0; i < points.length; i++) {
      ResultPoint point = points[i];
      if (point != null) {
        points[i] = new ResultPoint(point.getX() + x, point.getY() + y);
      }
    }
  }

}
