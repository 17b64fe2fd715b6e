// Stand-in for GPUImage 1.x: filters run in plain Java on the pixels, with no OpenGL.
package jp.co.cyberagent.android.gpuimage;

/** The identity filter. */
public class GPUImageFilter {
    /** Changes the ARGB pixels in place. */
    void apply(int[] px) {
    }
}
