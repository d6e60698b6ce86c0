/*
 * Builds one ColorMatrix from four factors and applies it to an ImageView, or clears the filter
 * when every factor is exactly 1.0. Saturation is written first. Contrast, temperature and
 * brightness are then post-concatenated in that order, so each later step acts on the output of
 * the earlier ones. matrix, tempMatrix and matrixValues are scratch state reused across calls.
 * They must be assigned before applyTo is called, and matrixValues needs at least 20 entries.
 */
package app.view;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.widget.ImageView;

/**
 * 调整 ImageView 的饱和度、对比度、色温和亮度。
 */
public final class ColorMatrixFilter {
    /**
     * 饱和度系数（1.0 为基准）。
     */
    public float saturation;

    /**
     * 对比度系数（1.0 为基准）。
     */
    public float contrast;

    /**
     * 亮度系数（1.0 为基准）。
     */
    public float brightness;

    /**
     * 色温系数（1.0 为基准）。
     */
    public float temperature;

    /**
     * 颜色矩阵。
     */
    public ColorMatrix matrix;

    /**
     * （临时）颜色矩阵。
     */
    public ColorMatrix tempMatrix;

    /**
     * （临时）矩阵数值。
     */
    public float[] matrixValues;

    /**
     * 为{@code view}设置颜色过滤。
     *
     * @param view 目标视图
     */
    public final void applyTo(ImageView view) {
        ColorMatrix matrix = this.matrix;
        // Starting from identity keeps the adjustments of a previous call from piling up.
        matrix.reset();
        // rv turns true as soon as any factor differs from 1.0.
        boolean rv = false;
        if (this.saturation != 1.0F) {
            rv = true;
            // Each row takes (1 - s) times the luma weights plus s on the diagonal. For s = 0.5,
            // rgb = 0.5 and the red row is 0.64995, 0.2935, 0.057. For s = 0, every channel gets
            // the same gray.
            float rgb = 1.0f - this.saturation;
            float red = 0.2999f * rgb;
            float green = 0.587f * rgb;
            float blue = 0.114f * rgb;
            float[] saturationMatrix = this.matrixValues;
            saturationMatrix[0] = red + this.saturation;
            saturationMatrix[1] = green;
            saturationMatrix[2] = blue;
            saturationMatrix[3] = 0.0F;
            saturationMatrix[4] = 0.0F;
            saturationMatrix[5] = red;
            saturationMatrix[6] = green + this.saturation;
            saturationMatrix[7] = blue;
            saturationMatrix[8] = 0.0F;
            saturationMatrix[9] = 0.0F;
            saturationMatrix[10] = red;
            saturationMatrix[11] = green;
            saturationMatrix[12] = blue + this.saturation;
            saturationMatrix[13] = 0.0F;
            saturationMatrix[14] = 0.0F;
            saturationMatrix[15] = 0.0F;
            saturationMatrix[16] = 0.0F;
            saturationMatrix[17] = 0.0F;
            saturationMatrix[18] = 1.0F;
            saturationMatrix[19] = 0.0F;
            // set rather than postConcat is enough here because this step comes first after the
            // reset.
            matrix.set(saturationMatrix);
        }
        if (this.contrast != 1.0F) {
            rv = true;
            // Contrast scales red, green and blue by the same factor with no offset, and leaves
            // alpha at 1.
            this.tempMatrix.setScale(this.contrast, this.contrast, this.contrast, 1.0F);
            matrix.postConcat(this.tempMatrix);
        }
        if (this.temperature != 1.0F) {
            rv = true;
            float kelvin;
            // A factor at or below zero is clamped to 0.01 so the division below stays finite and
            // positive.
            if (this.temperature <= 0.0F) {
                kelvin = 0.01F;
            } else {
                kelvin = this.temperature;
            }
            // 按色温估算 RGB 分量，再以 5000K 时的分量为参考进行归一化
            float temperature = 5000.0F / kelvin / 100.0F;
            float r;
            float g;
            // Example: factor 2.0 gives 25, so r = 255 and g = ln(25) × 99.4708 − 161.11957 ≈
            // 159.06; as 25 > 19, b = ln(15) × 138.51773 − 305.0448 ≈ 70.07.
            if (temperature > 66.0F) {
                double shifted = temperature - 60.0F;
                r = (float) Math.pow(shifted, -0.13320475816726685) * 329.69873F;
                g = (float) Math.pow(shifted, -0.07551485300064087) * 288.12216F;
            } else {
                g = (float) Math.log(temperature) * 99.4708F - 161.11957F;
                r = 255.0F;
            }
            float b;
            if (temperature < 66.0F) {
                if (temperature > 19.0F) {
                    b = (float) Math.log(temperature - 10.0F) * 138.51773F - 305.0448F;
                } else {
                    // At 19 or below, which is a factor of about 2.63 or more, blue is zeroed
                    // entirely.
                    b = 0.0F;
                }
            } else {
                b = 255.0F;
            }
            float red = Math.min(255.0F, Math.max(r, 0.0F));
            float green = Math.min(255.0F, Math.max(g, 0.0F));
            float blue = Math.min(255.0F, Math.max(b, 0.0F));
            // The reference values are the curves taken at 50, where factor 1.0 lands: cg ≈
            // 228.01, cb ≈ 205.93 and cr = 255. So factor 2.0 scales red by 1.0, green by about
            // 0.698 and blue by about 0.340.
            float cg = (float) Math.log(50.0F) * 99.4708F - 161.11957F;
            float cb = (float) Math.log(40.0F) * 138.51773F - 305.0448F;
            float cr = Math.min(255.0F, Math.max(255.0F, 0.0F));
            cg = Math.min(255.0F, Math.max(cg, 0.0F));
            float[] temperatureMatrix = this.matrixValues;
            temperatureMatrix[0] = red / cr;
            temperatureMatrix[1] = 0.0F;
            temperatureMatrix[2] = 0.0F;
            temperatureMatrix[3] = 0.0F;
            temperatureMatrix[4] = 0.0F;
            temperatureMatrix[5] = 0.0F;
            temperatureMatrix[6] = green / cg;
            temperatureMatrix[7] = 0.0F;
            temperatureMatrix[8] = 0.0F;
            temperatureMatrix[9] = 0.0F;
            temperatureMatrix[10] = 0.0F;
            temperatureMatrix[11] = 0.0F;
            temperatureMatrix[12] = blue / Math.min(255.0F, Math.max(cb, 0.0F));
            temperatureMatrix[13] = 0.0F;
            temperatureMatrix[14] = 0.0F;
            temperatureMatrix[15] = 0.0F;
            temperatureMatrix[16] = 0.0F;
            temperatureMatrix[17] = 0.0F;
            temperatureMatrix[18] = 1.0F;
            temperatureMatrix[19] = 0.0F;
            this.tempMatrix.set(temperatureMatrix);
            matrix.postConcat(this.tempMatrix);
        }
        if (this.brightness != 1.0F) {
            rv = true;
            float[] brightnessMatrix = this.matrixValues;
            // Brightness multiplies red, green and blue by the factor and keeps alpha, so a factor
            // of 0 turns every color black.
            brightnessMatrix[0] = this.brightness;
            brightnessMatrix[1] = 0.0F;
            brightnessMatrix[2] = 0.0F;
            brightnessMatrix[3] = 0.0F;
            brightnessMatrix[4] = 0.0F;
            brightnessMatrix[5] = 0.0F;
            brightnessMatrix[6] = this.brightness;
            brightnessMatrix[7] = 0.0F;
            brightnessMatrix[8] = 0.0F;
            brightnessMatrix[9] = 0.0F;
            brightnessMatrix[10] = 0.0F;
            brightnessMatrix[11] = 0.0F;
            brightnessMatrix[12] = this.brightness;
            brightnessMatrix[13] = 0.0F;
            brightnessMatrix[14] = 0.0F;
            brightnessMatrix[15] = 0.0F;
            brightnessMatrix[16] = 0.0F;
            brightnessMatrix[17] = 0.0F;
            brightnessMatrix[18] = 1.0F;
            brightnessMatrix[19] = 0.0F;
            this.tempMatrix.set(brightnessMatrix);
            matrix.postConcat(this.tempMatrix);
        }
        if (rv) {
            view.setColorFilter(new ColorMatrixColorFilter(matrix));
        } else {
            // With every factor at 1.0, any filter set by an earlier call is removed.
            view.clearColorFilter();
        }
    }
}
