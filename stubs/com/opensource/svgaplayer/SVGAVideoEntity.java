// Stand-in for SVGAPlayer's SVGAVideoEntity (a renderer's parsed animation): holds no frames.
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
}
