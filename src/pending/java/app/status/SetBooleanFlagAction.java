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
 * A single update that binds the boolean as 1 or 0 at position 1 and the name at position 2.
 */
public final class SetBooleanFlagAction implements Function1 {
    public final StatusRepository repository;
    public final boolean flag;
    public final String name;

    public SetBooleanFlagAction(StatusRepository statusRepository, boolean flag, String name) {
        this.repository = statusRepository;
        this.flag = flag;
        this.name = name;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.e((TaskScope) obj, "p1");
        DownloadDao dao = repository.database;
        RoomDatabase roomDatabase = dao.db;
        roomDatabase.b();
        SharedSQLiteStatement sharedStatement = dao.flagUpdateStatement;
        SupportSQLiteStatement statement = sharedStatement.a();
        statement.bindLong(1, (long) (flag ? 1 : 0));
        statement.bindString(2, name);
        // The statement always goes back to the shared statement, and j() runs even if the update
        // throws.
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
        return Unit.INSTANCE;
    }
}
