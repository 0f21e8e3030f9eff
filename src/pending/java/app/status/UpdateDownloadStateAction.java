package app.status;

import base.Unit;

import dao.DownloadDao;

import functions.Function1;

import internal.Intrinsics;

import room.RoomDatabase;
import room.SharedSQLiteStatement;

import sqlite.SupportSQLiteStatement;

import tasks.TaskScope;

/**
 * Chooses one of two update statements by completed. The two take different parameter lists, so
 * the bind positions differ between branches.
 */
public final class UpdateDownloadStateAction implements Function1 {
    public final boolean completed;
    public final StatusRepository repository;
    public final int downloadId;
    public final String name;
    public final String path;
    public final long size;

    public UpdateDownloadStateAction(boolean completed, StatusRepository statusRepository, int downloadId, String name, String path, long size) {
        this.completed = completed;
        this.repository = statusRepository;
        this.downloadId = downloadId;
        this.name = name;
        this.path = path;
        this.size = size;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.e((TaskScope) obj, "p1");
        String path = this.path;
        String name = this.name;
        boolean completed = this.completed;
        int downloadId = this.downloadId;
        StatusRepository statusRepository = this.repository;
        // The completed statement binds five values: name, path, size, the literal 1 and the id.
        // size is used only on this branch.
        if (completed) {
            DownloadDao dao = statusRepository.database;
            RoomDatabase roomDatabase = dao.db;
            roomDatabase.b();
            SharedSQLiteStatement sharedStatement = dao.completedUpdateStatement;
            SupportSQLiteStatement statement = sharedStatement.a();
            statement.bindString(1, name);
            statement.bindString(2, path);
            statement.bindLong(3, size);
            statement.bindLong(4, 1);
            statement.bindLong(5, downloadId);
            // The outer finally releases the statement even when the update throws.
            try {
                roomDatabase.c();
                try {
                    statement.a();
                    roomDatabase.n();
                } finally {
                    roomDatabase.j();
                }
            } finally {
                sharedStatement.release(statement);
            }
        } else {
            // The pending statement takes three values, name, path and id, so the id goes in
            // position 3 here instead of 5.
            DownloadDao dao = statusRepository.database;
            RoomDatabase roomDatabase = dao.db;
            roomDatabase.b();
            SharedSQLiteStatement sharedStatement = dao.pendingUpdateStatement;
            SupportSQLiteStatement statement = sharedStatement.a();
            statement.bindString(1, name);
            statement.bindString(2, path);
            statement.bindLong(3, downloadId);
            try {
                roomDatabase.c();
                try {
                    statement.a();
                    roomDatabase.n();
                } finally {
                    roomDatabase.j();
                }
            } finally {
                sharedStatement.release(statement);
            }
        }
        return Unit.INSTANCE;
    }
}
