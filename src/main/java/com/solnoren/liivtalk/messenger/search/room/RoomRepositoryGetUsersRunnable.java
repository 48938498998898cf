/*
 * Wraps RoomRepository.doGetUsers in a Runnable, so the lookup can be handed to an executor or
 * thread.
 */
package com.solnoren.liivtalk.messenger.search.room;

public final class RoomRepositoryGetUsersRunnable implements Runnable {
  private final RoomRepository repository;

  public RoomRepositoryGetUsersRunnable(RoomRepository repository) {
    this.repository = repository;
  }

  @Override
  public final void run() {
    repository.doGetUsers();
  }
}
