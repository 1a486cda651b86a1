/*
 * Supplies GameRepositoryImpl instances for Dagger by holding three providers, given to the
 * constructor or create, and on each get resolving them in order (API service, network
 * environment, error mapper) before passing the results to newInstance, which calls the repository
 * constructor.
 */
package com.tencent.overseas.core.data.repository.impl;

import com.tencent.overseas.core.data.mapper.McErrorMapper;
import com.tencent.overseas.core.data.remote.ApiService;
import com.tencent.overseas.core.data.remote.NetEnv;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GameRepositoryImpl_Factory implements Factory<GameRepositoryImpl> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<NetEnv> netEnvProvider;

  private final Provider<McErrorMapper> mcErrorMapperProvider;

  public GameRepositoryImpl_Factory(Provider<ApiService> apiServiceProvider,
      Provider<NetEnv> netEnvProvider, Provider<McErrorMapper> mcErrorMapperProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.netEnvProvider = netEnvProvider;
    this.mcErrorMapperProvider = mcErrorMapperProvider;
  }

  @Override
  public GameRepositoryImpl get() {
    // Providers are resolved on every call rather than at construction, so the factory never holds
    // a built repository itself.
    return newInstance(apiServiceProvider.get(), netEnvProvider.get(), mcErrorMapperProvider.get());
  }

  public static GameRepositoryImpl_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<NetEnv> netEnvProvider, Provider<McErrorMapper> mcErrorMapperProvider) {
    return new GameRepositoryImpl_Factory(apiServiceProvider, netEnvProvider, mcErrorMapperProvider);
  }

  /**
   * Static, so code that already holds the three dependencies can build the repository without any
   * providers.
   */
  public static GameRepositoryImpl newInstance(ApiService apiService, NetEnv netEnv,
      McErrorMapper mcErrorMapper) {
    return new GameRepositoryImpl(apiService, netEnv, mcErrorMapper);
  }
}
