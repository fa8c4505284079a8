/*
 * Picasso transformation that blurs a loaded image with the RenderScript intrinsic blur. The
 * constructor creates one RenderScript context that the object keeps for its whole life. transform
 * copies the source into a mutable ARGB_8888 bitmap, blurs from one allocation into a second of
 * the same type, copies the result back and destroys the per-call objects.
 */
package app.callbacks;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

public final class BlurTransformation implements com.squareup.picasso.Transformation {
    public RenderScript renderScript;
    public BlurTransformation(Context context){
        renderScript=RenderScript.create(context);
    }
    @Override public final Bitmap transform(Bitmap source){
        Bitmap output=source.copy(Bitmap.Config.ARGB_8888,true);
        Allocation alloc=Allocation.createFromBitmap(renderScript,output,Allocation.MipmapControl.MIPMAP_FULL,Allocation.USAGE_SHARED);
        Allocation blurred=Allocation.createTyped(renderScript,alloc.getType());
        ScriptIntrinsicBlur blur=ScriptIntrinsicBlur.create(renderScript,Element.U8_4(renderScript));
        blur.setInput(alloc);
        // 25 is the largest radius ScriptIntrinsicBlur accepts.
        blur.setRadius(25f);
        blur.forEach(blurred);
        blurred.copyTo(output);
        alloc.destroy();
        blurred.destroy();
        blur.destroy();
        // Picasso expects the source to be recycled when a different bitmap is returned.
        source.recycle();
        return output;
    }
    /**
     * Picasso uses this key in its cache key, so blurred and unblurred versions are cached apart.
     */
    @Override public final String key(){return "blur";}
}
