package com.dordenor.esf.helpers;

/**
 * The image processor the chat screen uses; it adds nothing.
 */
public class ImageProcessorSon extends ImageProcessor {
}
