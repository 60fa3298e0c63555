package decode;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.Result;

import java.util.Map;

/**
 * 和 {@link com.google.zxing.Reader} 类似，只不过 {@link #decodeMultiple} 可以识别出
 * 并返回一张图片中的多个条码。
 */
public interface MultiReader {

  /**
   * 尝试识别 {@code image} 中包含的所有条形码。
   *
   * @param image   实际要识别的位图图片
   * @return        识别出的所有条码结果
   * @throws NotFoundException  没找到任一条码则抛出该异常
   */
  public Result[] decodeMultiple(BinaryBitmap image) throws NotFoundException;

  /**
   * 尝试识别 {@code image} 中包含的所有条形码。
   *
   * @param image   实际要识别的位图图片
   * @param hints   识别条码的预设参数
   * @return        识别出的所有条码结果
   * @throws NotFoundException  没找到任一条码则抛出该异常
   */
  public Result[] decodeMultiple(BinaryBitmap image, Map<DecodeHintType, ?> hints) throws NotFoundException;
}
