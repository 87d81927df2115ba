package com.solbevio.btcontrol.busevent;

/**
 * 删除体重对象
 */
public class DeleteWeightEntityMsg {
}
