// Stand-in for the phone's GPU under Robolectric (stubs/, test class path only, see README): adds
// the IntBuffer queries and glGetString that libGDX calls to Robolectric's GLES20 shadow.
package com.pelvivex.camera.gpu;

import android.opengl.GLES20;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowGLES20;

import java.nio.IntBuffer;

@Implements(GLES20.class)
public class ShadowGdxGLES20 extends ShadowGLES20 {
    private static int iv(int pname) {
        return pname == GLES20.GL_COMPILE_STATUS || pname == GLES20.GL_LINK_STATUS || pname == GLES20.GL_VALIDATE_STATUS ? 1 : 0;
    }

    @Implementation
    protected static void glGetShaderiv(int shader, int pname, IntBuffer params) {
        params.put(params.position(), iv(pname));
    }

    @Implementation
    protected static void glGetProgramiv(int program, int pname, IntBuffer params) {
        params.put(params.position(), iv(pname));
    }

    @Implementation
    protected static String glGetString(int name) {
        return name == GLES20.GL_VERSION ? "OpenGL ES 2.0 robolectric" : name == GLES20.GL_EXTENSIONS ? "" : "robolectric";
    }
}
