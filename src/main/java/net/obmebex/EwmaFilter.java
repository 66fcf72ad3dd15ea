/*
 * Keeps a running geometric mean of positive samples by averaging their logarithms. Once more than
 * ceil(1/alpha) samples have been seen, each new sample gets weight alpha; before that, new
 * samples get a larger share so early values settle quickly. A value of -1 marks an empty filter.
 */
package net.obmebex;

public class EwmaFilter {
    private final int windowSize;
    private final double alpha;
    private double value;
    private int sampleCount;

    public EwmaFilter(double alpha) {
        this.value = -1.0;
        this.alpha = alpha;
        // With alpha 0.05 the window is 20 samples. Alpha 0 makes it Integer.MAX_VALUE, so the
        // warm-up rule always applies.
        this.windowSize = (int)(alpha == 0.0 ? 2.147483647E9 : Math.ceil(1.0 / alpha));
    }

    //滑动平均滤波：几何平均值：exp(ave(ln X)); 平均值ave(x);
    public void addSample(double value) {

            double oldWeight = 1.0 - this.alpha;
            if (this.sampleCount > this.windowSize) {
                this.value = Math.exp(this.alpha * Math.log(value) + oldWeight * Math.log(this.value));
            } else if (this.sampleCount > 0) {
                // Example with alpha 0.05 and one earlier sample: the old weight is 0.95 × 1/2 =
                // 0.475, so the new sample gets 0.525.
                oldWeight = oldWeight * (double)this.sampleCount / ((double)this.sampleCount + 1.0);
                this.value = Math.exp(oldWeight * Math.log(this.value) + (1.0 - oldWeight) * Math.log(value));
            } else {
                this.value = value;
            }

        ++this.sampleCount;
    }

    public double getAverage() {
        return this.value;
    }

    public void reset() {
        this.value = -1.0;
        this.sampleCount = 0;
    }
}
