/*
 * Stand-in for Matisse (com.zhihu.matisse.engine.ImageEngine): how the picker would draw its
 * thumbnails. The system picker draws its own, so the engine has no members.
 */
package com.zhihu.matisse.engine;

public interface ImageEngine {
}
