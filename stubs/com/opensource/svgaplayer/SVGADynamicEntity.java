// Stand-in for SVGAPlayer's SVGADynamicEntity: the texts and images put into an animation (none here).
package com.opensource.svgaplayer;

public class SVGADynamicEntity {
}
