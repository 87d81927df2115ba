package com.solbevio.waterdrink.event;

/**
 * 描述:饮品类型更新
 */
public class DrinkTypesUpdateEvent {
}
