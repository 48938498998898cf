/*
 * Wraps RoomRepository.doClear in a Runnable, so the clear can be handed to an executor or thread.
 */
package com.solnoren.liivtalk.messenger.search.room;

public final class RoomRepositoryClearRunnable implements Runnable {
  private final RoomRepository repository;

  public RoomRepositoryClearRunnable(RoomRepository repository) {
    this.repository = repository;
  }

  @Override
  public final void run() {
    repository.doClear();
  }
}
