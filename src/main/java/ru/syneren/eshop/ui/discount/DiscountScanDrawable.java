/*
 * Draws a scan overlay across its whole bounds: a partly transparent fill with a rounded window
 * cut out of the middle, a stroke around that window and a centred label above it. The constructor
 * prepares the three paints, the reused path and the corner radius, and measures the label once.
 * Each draw call rebuilds the window geometry from the current bounds, so the overlay follows any
 * bounds change. Alpha and colour filter changes go to all three paints together.
 */
package ru.syneren.eshop.ui.discount;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.anko.ColorsKt;
import org.jetbrains.anko.DimensionsKt;

import ru.eshop.koreyashop.R;

public final class DiscountScanDrawable extends Drawable {
   private final Paint backgroundPaint;
   private final Paint borderPaint;
   private final float cornerRadius;
   private final Path path;
   private final Paint textPaint;
   /**
    * Filled once in the constructor; draw uses its width and left offset to centre the label.
    */
   private final Rect textBounds = new Rect();
   private final String text;

   public DiscountScanDrawable(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
      // Colour 0 with alpha 166 out of 255 makes the backdrop partly see-through.
      paint.setColor(ColorsKt.withAlpha(0, 166));
      paint.setStyle(Paint.Style.FILL);
      this.backgroundPaint = paint;
      paint = new Paint(Paint.ANTI_ALIAS_FLAG);
      paint.setColor(ColorsKt.getOpaque(16777215));
      paint.setTextSize(DimensionsKt.dip(context, 16));
      this.textPaint = paint;
      paint = new Paint(Paint.ANTI_ALIAS_FLAG);
      paint.setColor(ColorsKt.getOpaque(16777215));
      paint.setStyle(Paint.Style.STROKE);
      paint.setStrokeWidth(DimensionsKt.dip(context, 1));
      this.borderPaint = paint;
      // Even-odd filling leaves the frame inside the full-size rectangle clear
      Path framePath = new Path();
      framePath.setFillType(Path.FillType.EVEN_ODD);
      this.path = framePath;
      // The same radius rounds both the cut-out and the border, so the stroke lies exactly on the
      // hole's edge.
      this.cornerRadius = DimensionsKt.dip(context, 10);
      String label = context.getString(R.string.discount_scan_code);
      Intrinsics.checkNotNullExpressionValue(label, "context.getString(R.string.discount_scan_code)");
      this.text = label;
      // Measuring here is enough only because neither the label nor the text size changes after
      // construction.
      this.textPaint.getTextBounds(this.text, 0, this.text.length(), this.textBounds);
   }

   @Override
   public void draw(Canvas canvas) {
      Intrinsics.checkNotNullParameter(canvas, "canvas");
      int width = this.getBounds().width();
      int height = this.getBounds().height();
      // Window width is 80% of the bounds and its height is fixed at a 16:10 ratio. For example,
      // 1000×800 bounds give a 800×500 window from (100,150) to (900,650), centred vertically with
      // 10% margins at the sides.
      float frameWidth = 0.8F * (float)width;
      float frameHeight = frameWidth * 10.0F / 16.0F;
      RectF frame = new RectF(0.1F * (float)width, ((float)height - frameHeight) * 0.5F, frameWidth + 0.1F * (float)width, ((float)height + frameHeight) * 0.5F);
      // The left offset is subtracted because getTextBounds measures relative to the drawing
      // origin, not from the glyphs' left edge.
      float textX = (float)(width - this.textBounds.width()) * 0.5F - (float)this.textBounds.left;
      // The path is reused across draws, so without a reset each call would pile new shapes onto
      // the old ones.
      this.path.reset();
      this.path.addRect(new RectF(0.0F, 0.0F, (float)width, (float)height), Path.Direction.CCW);
      this.path.addRoundRect(frame, this.cornerRadius, this.cornerRadius, Path.Direction.CW);
      canvas.drawPath(this.path, this.backgroundPaint);
      canvas.drawRoundRect(frame, this.cornerRadius, this.cornerRadius, this.borderPaint);
      // The baseline sits 5% of the height above the window. In the 1000×800 example it is at 150
      // − 40 = 110.
      canvas.drawText(this.text, textX, frame.top - (float)height * 0.05F, this.textPaint);
   }

   @Override
   public int getOpacity() {
      // The backdrop is partly transparent and the window is left undrawn, so the result can never
      // be opaque.
      return PixelFormat.TRANSLUCENT;
   }

   @Override
   public void setAlpha(int alpha) {
      // This replaces each paint's own alpha, including the backdrop's 166, rather than scaling
      // it.
      this.backgroundPaint.setAlpha(alpha);
      this.textPaint.setAlpha(alpha);
      this.borderPaint.setAlpha(alpha);
   }

   @Override
   public void setColorFilter(ColorFilter colorFilter) {
      this.backgroundPaint.setColorFilter(colorFilter);
      this.textPaint.setColorFilter(colorFilter);
      this.borderPaint.setColorFilter(colorFilter);
   }
}
