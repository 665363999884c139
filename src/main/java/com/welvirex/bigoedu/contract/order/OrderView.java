package com.welvirex.bigoedu.contract.order;

/**
 * Purchase screen, driven by OrderPresenter through OrderViewApi.
 */
public interface OrderView extends OrderViewApi {
}
