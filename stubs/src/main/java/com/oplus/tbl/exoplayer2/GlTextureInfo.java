// Stand-in for the maker's ExoPlayer fork (com.oplus.tbl.exoplayer2, the "tbl" player), which no
// registry serves and of which the tree holds no file: a GL texture with its
// framebuffer and size (-1 where unset).
package com.oplus.tbl.exoplayer2;

public final class GlTextureInfo {
    public final int texId;
    public final int fboId;
    public final int width;
    public final int height;

    public GlTextureInfo(int texId, int fboId, int width, int height) {
        this.texId = texId;
        this.fboId = fboId;
        this.width = width;
        this.height = height;
    }
}
