/*
 * Finds several barcodes in one bitmap by running a single-result Reader again and again.
 * decodeMultiple starts collectQuadrants on the whole image. That method decodes once, records the
 * result if its text is new, then recurses into the strips left of, above, right of and below the
 * bounding box of the result points. Each recursive call carries its crop's offset, so shiftResult
 * can map points back to full-image coordinates. The results list is shared by the whole
 * recursion, and recursion stops past MAX_DEPTH.
 */
package decode;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 识别一张图片中的多个条码：每解出一个条码，就在其左、上、右、下方的剩余区域内递归继续识别，
 * 并按文本去重。
 */
public final class MultiBarcodeReader implements MultiReader {

  /**
   * Zero-length array passed to List.toArray only to fix the element type; toArray then allocates
   * an array of the list's size.
   */
  public static final Result[] EMPTY_RESULTS = new Result[0];
  /**
   * Single-result reader called once per region, with the caller's hints passed through unchanged.
   */
  public final Reader delegate;

  public MultiBarcodeReader(Reader delegate) {
    this.delegate = delegate;
  }

  @Override
  public Result[] decodeMultiple(BinaryBitmap image) throws NotFoundException {
    return decodeMultiple(image, null);
  }

  @Override
  public Result[] decodeMultiple(BinaryBitmap image, Map<DecodeHintType,?> hints) throws NotFoundException {
    List<Result> results = new ArrayList<>();
    // The search starts at offset (0, 0) and depth 0, so results from the full image need no
    // shift.
    collectQuadrants(image, hints, results, 0, 0, 0);
    if (results.isEmpty()) {
      // An empty list becomes NotFoundException, so callers never receive an empty array.
      throw NotFoundException.getNotFoundInstance();
    }
    return results.toArray(EMPTY_RESULTS);
  }

  /**
   * 返回一个结果点平移了 (x, y) 的新结果副本。
   */
  public static Result shiftResult(Result result, int x, int y) {
    ResultPoint[] resultPoints = result.getResultPoints();
    if (resultPoints == null) {
      // With no points there is nothing to shift, so the same Result object is returned.
      return result;
    }
    // Points go into a new array, so the delegate's Result is left as it was; null entries stay
    // null.
    ResultPoint[] p = new ResultPoint[resultPoints.length];
    for (int j = 0; j < resultPoints.length; j++) {
      ResultPoint point = resultPoints[j];
      if (point != null) {
        // For example, a point (30, 40) found in a crop that starts at x = 250 becomes (280, 40).
        p[j] = new ResultPoint(point.getX() + x, point.getY() + y);
      }
    }
    Result out = new Result(result.getText(), result.getRawBytes(), result.getNumBits(), p, result.getBarcodeFormat(), result.getTimestamp());
    out.putAllMetadata(result.getResultMetadata());
    return out;
  }

  /**
   *  遍历一块图片，试图寻找所有的条码。
   */
  public final void collectQuadrants(
          BinaryBitmap image,
          Map<DecodeHintType,?> hints,
          List<Result> results,
          int currentX, int currentY, int depth) {

    // Depth starts at 0 and the check is "greater than", so depths 0 through 4 still decode: five
    // nested levels in all.
    if (depth > MAX_DEPTH) {
      // 标识将要递归过深，所以立刻停止
      return;
    }

    Result result;
    try {
      // ReaderException covers not-found, checksum and format failures alike, and any of them ends
      // only this branch of the search.
      result = delegate.decode(image, hints);
    } catch (ReaderException nfe2) {
      // 找不到则返回
      return;
    }

    // 只保存文本未出现过的结果
    boolean alreadySaved = false;
    // Duplicates are judged by text alone, so two codes with equal text keep only the first one
    // found. A duplicate still drives further recursion below.
    for (Result existingResult : results) {
      if (existingResult.getText().equals(result.getText())) {
        alreadySaved = true;
        break;
      }
    }
    if (!alreadySaved) {
      results.add(shiftResult(result, currentX, currentY));
    }

    // Without points no bounding box can be formed, so the search stops here.
    ResultPoint[] resultPoints = result.getResultPoints();
    if (resultPoints == null || resultPoints.length == 0) {
      return;
    }

    int width = image.getWidth();
    int height = image.getHeight();

    // The extremes start inverted, so the first non-null point sets all four bounds.
    float left = width;
    float right = 0;
    float top = height;
    float bottom = 0;
    for (ResultPoint point : resultPoints) {
      if (point == null) {
        continue;
      }
      float x = point.getX();
      float y = point.getY();
      if (x < left) {
        left = x;
      }
      if (y < top) {
        top = y;
      }
      if (x > right) {
        right = x;
      }
      if (y > bottom) {
        bottom = y;
      }
    }

    // 向左侧扫描
    if (left > MIN_SIZE) {
      // The left strip starts at the crop's origin, so the offset passed down is unchanged.
      collectQuadrants(image.crop(0, 0, (int) left, height), hints, results, currentX, currentY, depth + 1);
    }

    // 向顶部扫描
    if (top > MIN_SIZE) {
      collectQuadrants(image.crop(0, 0, width, (int) top), hints, results, currentX, currentY, depth + 1);
    }

    // 向右侧扫描
    if (right < width - MIN_SIZE) {
      // For example, with width 800 and right 500 this crops (500, 0, 300, height) and adds 500 to
      // the x offset. The strips overlap at the corners, which is why results are deduplicated.
      collectQuadrants(image.crop((int) right, 0, width - (int) right, height), hints, results, currentX + (int) right, currentY, depth + 1);
    }

    // 向底部扫描
    if (bottom < height - MIN_SIZE) {
      // The bottom strip mirrors the right one on the y axis, adding bottom to the y offset.
      collectQuadrants(image.crop(0, (int) bottom, width, height - (int) bottom), hints, results, currentX, currentY + (int) bottom, depth + 1);
    }
  }

  /**
   * A strip must be more than 100 pixels wide or tall to be searched.
   */
  public static final int MIN_SIZE = 100;
  public static final int MAX_DEPTH = 4;

}
