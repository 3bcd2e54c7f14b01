/*
 * Draws a QR code for a string into a square ARGB bitmap with a scaled logo pasted over its
 * center. ZXing's QRCodeWriter produces the module matrix, and the logo is scaled to a square
 * twice logoSize wide. A single pass over every pixel takes the logo pixel inside the center
 * square and black or white from the matrix elsewhere. On an encoding error the method returns
 * null.
 */
package cn.misarix.ttai.util;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.Hashtable;

public class QrCodeUtils {
    /**
     * Half the side of the logo square; each call overwrites it from the requested size.
     */
    private static int logoSize = 50;

    public static Bitmap createQrCode(String content, int size, Bitmap logoSrc) {
        try {
            // The logo square spans a fifth of the code's side: size 500 gives logoSize 50 and a
            // 100 by 100 logo.
            logoSize = size / 10;
            //配置参数
            Hashtable<EncodeHintType,Object> hst = new Hashtable<EncodeHintType,Object>();
            hst.put(EncodeHintType.CHARACTER_SET,"utf-8");
            // Level H is the highest error correction level, so the most codewords can be lost,
            // which matters because the logo hides the center.
            hst.put(EncodeHintType.ERROR_CORRECTION,ErrorCorrectionLevel.H);
            String data = content;
            int width = size;
            int height = size;
            QRCodeWriter writer = new QRCodeWriter();
            BitMatrix bitMatrix = writer.encode(data, BarcodeFormat.QR_CODE,width,height,hst);
            int matrixWidth = bitMatrix.getWidth();
            int matrixHeight = bitMatrix.getHeight();
            int halfWidth = matrixWidth/2;
            int halfHeight = matrixHeight/2;
            Matrix m = new Matrix();
            // These scale factors map the source logo, whatever its aspect ratio, onto 2 *
            // logoSize pixels in each direction.
            float sx = (float)2 * logoSize / logoSrc.getWidth();
            float sy = (float)2 * logoSize / logoSrc.getHeight();
            m.setScale(sx, sy);
            Bitmap logo = Bitmap.createBitmap(logoSrc, 0, 0, logoSrc.getWidth(), logoSrc.getHeight(), m, false);
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // The bounds are exclusive: with halfWidth 250 and logoSize 50, x runs from
                    // 201 to 299 and reads logo column x - 250 + 50, which is 1 to 99, so logo
                    // column 0 is never read.
                    if (x > halfWidth - logoSize && x < halfWidth + logoSize && y > halfHeight - logoSize && y < halfHeight + logoSize) {
                        pixels[y * width + x] = logo.getPixel(x - halfWidth + logoSize, y - halfHeight + logoSize);
                    } else {
                        if (bitMatrix.get(x, y)) {
                            pixels[y * width + x] = 0xff000000;
                        } else {
                            pixels[y * width + x] = 0xffffffff;
                        }
                    }
                }
            }
            // The finished pixel array is copied into the bitmap with one setPixels call.
            Bitmap bitmap = Bitmap.createBitmap(width, height,
                    Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }
}
