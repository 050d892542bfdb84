/*
 * Builds a small textured shape from two triangles and draws it with OpenGL ES 1.0. The
 * constructor fills a direct, native-order int buffer with fixed-point vertex positions and a
 * float buffer with texture coordinates. drawSelf then points the GL client arrays at both
 * buffers, binds the texture id given at construction, and draws all vCount vertices.
 */
package com.qq.reader.widget.cloudtag;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;

import javax.microedition.khronos.opengles.GL10;

public class Texture 
{
	public float mAngleY;
	public float mAngleZ;
	int vCount=0;
	int textureId;
	private IntBuffer mVertexBuffer;//顶点坐标数据缓冲
	private FloatBuffer mTextureBuffer;//纹理坐标数据缓冲
	public Texture(int textureId)
	{
		this.textureId=textureId;//本纹理的id
		//顶点坐标数据的初始化================begin============================
        vCount=6;//顶点数量
        // Read as GL_FIXED 16.16 values in drawSelf, so 6000 is about 6000/65536 ≈ 0.09 units; the
        // second triangle lists the same three corners in reverse order.
        int vertices[]=new int[]
        {
        	0,0,0,		//由两个三角形来表示
        	6000,6000,0,
        	0,6000,0,
        	
        	0,0,0,
        	0,6000,0,
        	6000,6000,0,
        };
        //创建顶点坐标数据缓冲
        //vertices.length*4是因为整数四个字节
        ByteBuffer vbb = ByteBuffer.allocateDirect(vertices.length*4);
        vbb.order(ByteOrder.nativeOrder());//设置字节顺序
        mVertexBuffer = vbb.asIntBuffer();//转换为int型缓冲
        mVertexBuffer.put(vertices);//向缓冲区中放入顶点坐标数据
        ((Buffer) mVertexBuffer).position(0);//设置缓冲区起始位置
        //特别提示：由于不同平台字节顺序不同数据单元不是字节的一定要经过ByteBuffer
        //转换，关键是要通过ByteOrder设置nativeOrder()，否则有可能会出问题
        //顶点坐标数据的初始化================end============================
        
        //纹理坐标数据初始化================begin============================
        float texCoor[]=new float[]//顶点纹理值数组
        {
        	0,1, 1,1, 0.5f,0,
        	0,1, 1,1, 0.5f,0,
        };
        //创建纹理坐标数据缓冲
        ByteBuffer tbb=ByteBuffer.allocateDirect(texCoor.length*4);
        tbb.order(ByteOrder.nativeOrder());//设置字节顺序
        mTextureBuffer=tbb.asFloatBuffer();//转换为float型缓冲
        mTextureBuffer.put(texCoor);//向缓冲区中放入纹理坐标数据
        ((Buffer) mTextureBuffer).position(0);//设置缓冲区起始位置    
        //纹理坐标数据初始化================end============================
	}
	
	//绘制纹理的方法
	 public void drawSelf(GL10 gl)
	 {
		 gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		 // Three components per vertex and stride 0 match the tightly packed int array above.
		 gl.glVertexPointer (3, GL10.GL_FIXED, 0, mVertexBuffer);
		 //启用2D纹理
		 gl.glEnable(GL10.GL_TEXTURE_2D);
		 //允许放置纹理坐标数据的数组
		 gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		 //为画笔指定纹理坐标数据
		 gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, mTextureBuffer);
		 //绑定当前的纹理
		 gl.glBindTexture(GL10.GL_TEXTURE_2D, textureId);
		 //绘制三角形
		 gl.glDrawArrays(GL10.GL_TRIANGLES,0,vCount); 
	 }
}
