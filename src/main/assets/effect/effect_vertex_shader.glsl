precision mediump float;

uniform mat4 uMatrix;
attribute vec4 vPosition;
attribute vec2 vTextureCoordinate;
varying vec2 texCoord;

void main() {
    gl_Position = uMatrix * vPosition;
    texCoord = vTextureCoordinate;
}
