/*
 * Wraps RoomRepository.doInsert in a Runnable for one CompanyUser. The user is captured at
 * construction and passed on unchanged when run.
 */
package com.solnoren.liivtalk.messenger.search.room;

public final class RoomRepositoryInsertRunnable implements Runnable {
  private final RoomRepository repository;

  private final CompanyUser user;

  public RoomRepositoryInsertRunnable(RoomRepository repository, CompanyUser user) {
    this.repository = repository;
    this.user = user;
  }

  @Override
  public final void run() {
    repository.doInsert(user);
  }
}
