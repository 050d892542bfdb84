/*
 * Defines the binder contract between player clients and the playback service: transport controls,
 * play-list access, position and buffer queries, and speed. Stub is the service-side base;
 * onTransact unpacks each incoming call by its transaction code, runs the matching method and
 * writes the result back. Proxy is the client side; each method packs its arguments after the
 * interface token, makes a blocking transact call and unpacks the reply in the same order.
 * asInterface picks between the two, returning the service object itself when it lives in the
 * calling process. Stub and Proxy must agree on codes, token and field order for every method.
 */
package com.qq.reader.audiobook.player.core;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.qq.reader.entity.audio.player.core.SongInfo;

/**
 * Binder interface of QQPlayerService (written in the form the aidl tool generates): playback
 * control, the play list and the playing state.
 */
public interface IQQPlayerService extends IInterface {
    /**
     * Returns the service's numeric play state; across processes it travels as a single int.
     */
    int getPlayState() throws RemoteException;

    void prev() throws RemoteException;

    void next() throws RemoteException;

    void play() throws RemoteException;

    void pause() throws RemoteException;

    void resume() throws RemoteException;

    void stop() throws RemoteException;

    void exit() throws RemoteException;

    /**
     * May be null; across processes a leading 1 or 0 int tells the proxy whether a song follows.
     */
    SongInfo getCurrent() throws RemoteException;

    long getDuration() throws RemoteException;

    long getCurrTime() throws RemoteException;

    /**
     * Position in milliseconds, sent as a long.
     */
    void seek(long msec) throws RemoteException;

    int getCurPos() throws RemoteException;

    void playPos(int pos) throws RemoteException;

    void setPlayPos(int pos) throws RemoteException;

    int size() throws RemoteException;

    /**
     * Crosses processes as an int, 1 for true and 0 for false.
     */
    boolean isPlayingOnTheSurface() throws RemoteException;

    void setPlayMode(int mode) throws RemoteException;

    /**
     * A null array survives the trip: writeTypedArray writes a length of -1 and createTypedArray
     * turns it back into null.
     */
    SongInfo[] getList() throws RemoteException;

    /**
     * config is optional; a 0 flag written before it stands for null, so the service can receive
     * null.
     */
    void setList(SongInfo[] list, Bundle config) throws RemoteException;

    long getTotalLength() throws RemoteException;

    long getBufferLength() throws RemoteException;

    void becomingnoisy() throws RemoteException;

    /**
     * Speed travels as a float with no range check on either side.
     */
    void changePlayerSpeed(float speed) throws RemoteException;

    /**
     * Each long query crosses the boundary as one 64-bit value, so no precision is lost on the
     * way.
     */
    long getSeekBarPos() throws RemoteException;

    /** Local-side implementation base; the service extends it. */
    abstract class Stub extends Binder implements IQQPlayerService {
        /**
         * Interface token: every proxy call writes it first and every stub case checks it, and it
         * is also the key under which the Stub registers itself for in-process lookup.
         */
        private static final String DESCRIPTOR = "com.qq.reader.audiobook.player.core.IQQPlayerService";

        /**
         * Transaction codes are FIRST_CALL_TRANSACTION plus a running offset; the Stub dispatches
         * and the Proxy sends by these same numbers, so changing one on only one side routes calls
         * to the wrong method.
         */
        static final int TRANSACTION_getPlayState = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_prev = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_next = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_play = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_pause = IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_resume = IBinder.FIRST_CALL_TRANSACTION + 5;
        static final int TRANSACTION_stop = IBinder.FIRST_CALL_TRANSACTION + 6;
        static final int TRANSACTION_exit = IBinder.FIRST_CALL_TRANSACTION + 7;
        static final int TRANSACTION_getCurrent = IBinder.FIRST_CALL_TRANSACTION + 8;
        static final int TRANSACTION_getDuration = IBinder.FIRST_CALL_TRANSACTION + 9;
        static final int TRANSACTION_getCurrTime = IBinder.FIRST_CALL_TRANSACTION + 10;
        static final int TRANSACTION_seek = IBinder.FIRST_CALL_TRANSACTION + 11;
        static final int TRANSACTION_getCurPos = IBinder.FIRST_CALL_TRANSACTION + 12;
        static final int TRANSACTION_playPos = IBinder.FIRST_CALL_TRANSACTION + 13;
        static final int TRANSACTION_setPlayPos = IBinder.FIRST_CALL_TRANSACTION + 14;
        static final int TRANSACTION_size = IBinder.FIRST_CALL_TRANSACTION + 15;
        static final int TRANSACTION_isPlayingOnTheSurface = IBinder.FIRST_CALL_TRANSACTION + 16;
        static final int TRANSACTION_setPlayMode = IBinder.FIRST_CALL_TRANSACTION + 17;
        static final int TRANSACTION_getList = IBinder.FIRST_CALL_TRANSACTION + 18;
        static final int TRANSACTION_setList = IBinder.FIRST_CALL_TRANSACTION + 19;
        static final int TRANSACTION_getTotalLength = IBinder.FIRST_CALL_TRANSACTION + 20;
        static final int TRANSACTION_getBufferLength = IBinder.FIRST_CALL_TRANSACTION + 21;
        static final int TRANSACTION_becomingnoisy = IBinder.FIRST_CALL_TRANSACTION + 22;
        static final int TRANSACTION_changePlayerSpeed = IBinder.FIRST_CALL_TRANSACTION + 23;
        /**
         * Last code; a new method needs the next offset, a new Stub case and a new Proxy method.
         */
        static final int TRANSACTION_getSeekBarPos = IBinder.FIRST_CALL_TRANSACTION + 24;

        public Stub() {
            // Registering under DESCRIPTOR makes queryLocalInterface return this object inside the
            // service's process, which lets asInterface skip marshaling there.
            this.attachInterface(this, DESCRIPTOR);
        }

        /** the local object when the service runs in this process, otherwise a proxy */
        public static IQQPlayerService asInterface(IBinder obj) {
            // A null binder gives a null interface rather than a proxy.
            if (obj == null) {
                return null;
            }
            // A hit means the service object lives in this process, so calls go straight to it
            // without parcels.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IQQPlayerService) {
                return (IQQPlayerService) iin;
            }
            // A new Proxy is built on every call; nothing is cached.
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            // The Stub is its own binder, so handing it to a client exposes these transactions.
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // Descriptor queries are answered without a token check, since the caller is
                // asking for that very token.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_getPlayState: {
                    // enforceInterface throws SecurityException when the caller's token is not
                    // DESCRIPTOR, so a mismatched client never reaches the implementation.
                    data.enforceInterface(DESCRIPTOR);
                    // The int result follows the exception header, the layout Proxy.getPlayState
                    // reads back.
                    int _result = this.getPlayState();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_prev: {
                    data.enforceInterface(DESCRIPTOR);
                    // Void calls still write the exception header so the Proxy's readException has
                    // something to read.
                    this.prev();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_next: {
                    data.enforceInterface(DESCRIPTOR);
                    this.next();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_play: {
                    data.enforceInterface(DESCRIPTOR);
                    this.play();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_pause: {
                    data.enforceInterface(DESCRIPTOR);
                    this.pause();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_resume: {
                    data.enforceInterface(DESCRIPTOR);
                    this.resume();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_stop: {
                    data.enforceInterface(DESCRIPTOR);
                    this.stop();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_exit: {
                    data.enforceInterface(DESCRIPTOR);
                    this.exit();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getCurrent: {
                    data.enforceInterface(DESCRIPTOR);
                    SongInfo _result = this.getCurrent();
                    reply.writeNoException();
                    // A 1 marker then the song, or a lone 0 for null; Proxy.getCurrent reads the
                    // marker before deciding whether to build a SongInfo.
                    if (_result != null) {
                        reply.writeInt(1);
                        // PARCELABLE_WRITE_RETURN_VALUE tells the SongInfo it is being written as
                        // a return value.
                        _result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_getDuration: {
                    data.enforceInterface(DESCRIPTOR);
                    long _result = this.getDuration();
                    reply.writeNoException();
                    reply.writeLong(_result);
                    return true;
                }
                case TRANSACTION_getCurrTime: {
                    data.enforceInterface(DESCRIPTOR);
                    long _result = this.getCurrTime();
                    reply.writeNoException();
                    reply.writeLong(_result);
                    return true;
                }
                case TRANSACTION_seek: {
                    data.enforceInterface(DESCRIPTOR);
                    // Read as a long because the Proxy writes seek's argument with writeLong;
                    // mixing widths would misread the parcel.
                    long msec = data.readLong();
                    this.seek(msec);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getCurPos: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.getCurPos();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_playPos: {
                    data.enforceInterface(DESCRIPTOR);
                    // pos is read straight from the parcel with no bounds check here; any range
                    // rule is the implementation's.
                    int pos = data.readInt();
                    this.playPos(pos);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setPlayPos: {
                    data.enforceInterface(DESCRIPTOR);
                    int pos = data.readInt();
                    this.setPlayPos(pos);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_size: {
                    data.enforceInterface(DESCRIPTOR);
                    // List size as an int, read back by Proxy.size with readInt.
                    int _result = this.size();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_isPlayingOnTheSurface: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.isPlayingOnTheSurface();
                    reply.writeNoException();
                    // Booleans are sent as ints, 1 for true, which the Proxy turns back with != 0.
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_setPlayMode: {
                    data.enforceInterface(DESCRIPTOR);
                    int mode = data.readInt();
                    this.setPlayMode(mode);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getList: {
                    data.enforceInterface(DESCRIPTOR);
                    SongInfo[] _result = this.getList();
                    reply.writeNoException();
                    // Writes the length, -1 for a null array, then each element behind its own
                    // null marker.
                    reply.writeTypedArray(_result, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                case TRANSACTION_setList: {
                    data.enforceInterface(DESCRIPTOR);
                    // Arguments must be read in write order: the typed array first, then the
                    // Bundle flag and Bundle.
                    SongInfo[] list = data.createTypedArray(SongInfo.CREATOR);
                    // A 0 flag yields null; any other value reads a Bundle from the rest of the
                    // parcel.
                    Bundle config = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
                    // list may be null here when the client sent a null array, so setList must
                    // accept it.
                    this.setList(list, config);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getTotalLength: {
                    data.enforceInterface(DESCRIPTOR);
                    long _result = this.getTotalLength();
                    reply.writeNoException();
                    reply.writeLong(_result);
                    return true;
                }
                case TRANSACTION_getBufferLength: {
                    data.enforceInterface(DESCRIPTOR);
                    long _result = this.getBufferLength();
                    reply.writeNoException();
                    reply.writeLong(_result);
                    return true;
                }
                case TRANSACTION_becomingnoisy: {
                    data.enforceInterface(DESCRIPTOR);
                    this.becomingnoisy();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_changePlayerSpeed: {
                    data.enforceInterface(DESCRIPTOR);
                    float speed = data.readFloat();
                    // Speed arrives as a float and is passed on unchanged.
                    this.changePlayerSpeed(speed);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getSeekBarPos: {
                    data.enforceInterface(DESCRIPTOR);
                    // Last dispatch case; its long result mirrors Proxy.getSeekBarPos.
                    long _result = this.getSeekBarPos();
                    reply.writeNoException();
                    reply.writeLong(_result);
                    return true;
                }
            }
            // Codes not handled above, including unknown ones, go to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Client side used when the service lives in another process; every method obtains two
         * parcels, writes the token and arguments, calls transact with flags 0, rethrows any
         * service exception through readException, reads the result and recycles both parcels in
         * finally.
         */
        private static class Proxy implements IQQPlayerService {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                // The remote binder is held for the proxy's lifetime; if the service process dies,
                // transact throws a RemoteException such as DeadObjectException.
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                // Returns the remote binder rather than this wrapper.
                return mRemote;
            }

            @Override
            public int getPlayState() throws RemoteException {
                // Parcels come from a shared pool and go back in finally, so they are released
                // even when transact throws RemoteException.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Flags 0 makes this a two-way call: the thread waits for the service, so
                    // calling from the main thread stalls it for the round trip.
                    mRemote.transact(Stub.TRANSACTION_getPlayState, _data, _reply, 0);
                    // Throws here if the service side wrote an exception instead of
                    // writeNoException; the result is read only after that check.
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    // Both parcels are recycled and must not be touched afterwards.
                    _reply.recycle();
                    _data.recycle();
                }
                // The result is returned only after both parcels are recycled, so it is copied
                // into a local first.
                return _result;
            }

            @Override
            public void prev() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_prev, _data, _reply, 0);
                    // No value comes back, but readException still runs so service-side failures
                    // reach the caller.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void next() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_next, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void play() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_play, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void pause() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_pause, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void resume() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_resume, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void stop() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_stop, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void exit() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_exit, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public SongInfo getCurrent() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                SongInfo _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getCurrent, _data, _reply, 0);
                    _reply.readException();
                    // Mirrors the Stub's marker: nonzero means a SongInfo follows and is rebuilt
                    // through its CREATOR, zero gives null.
                    _result = _reply.readInt() != 0 ? SongInfo.CREATOR.createFromParcel(_reply) : null;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public long getDuration() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                long _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getDuration, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readLong();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public long getCurrTime() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                long _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getCurrTime, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readLong();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void seek(long msec) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The position follows the token, the order in which the Stub's seek case
                    // reads them.
                    _data.writeLong(msec);
                    mRemote.transact(Stub.TRANSACTION_seek, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int getCurPos() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getCurPos, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void playPos(int pos) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // pos is sent as is; no range check happens on this side.
                    _data.writeInt(pos);
                    mRemote.transact(Stub.TRANSACTION_playPos, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setPlayPos(int pos) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Same layout as playPos; only the transaction code differs, so the service
                    // tells the two calls apart by code alone.
                    _data.writeInt(pos);
                    mRemote.transact(Stub.TRANSACTION_setPlayPos, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int size() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_size, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean isPlayingOnTheSurface() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_isPlayingOnTheSurface, _data, _reply, 0);
                    _reply.readException();
                    // Any nonzero int counts as true.
                    _result = _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void setPlayMode(int mode) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // mode is sent as a raw int with no check on this side.
                    _data.writeInt(mode);
                    mRemote.transact(Stub.TRANSACTION_setPlayMode, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public SongInfo[] getList() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                SongInfo[] _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getList, _data, _reply, 0);
                    _reply.readException();
                    // createTypedArray returns null when the service sent a null list, so callers
                    // must allow a null result.
                    _result = _reply.createTypedArray(SongInfo.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void setList(SongInfo[] list, Bundle config) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Flag 0 here, not PARCELABLE_WRITE_RETURN_VALUE, because the list is an
                    // argument rather than a return value.
                    _data.writeTypedArray(list, 0);
                    // The 1 or 0 flag lets the Stub tell a null config from an empty one.
                    if (config != null) {
                        _data.writeInt(1);
                        config.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_setList, _data, _reply, 0);
                    // setList sends data but reads no result; readException still surfaces a
                    // service-side failure.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public long getTotalLength() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                long _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getTotalLength, _data, _reply, 0);
                    _reply.readException();
                    // Read as a long, matching the Stub's writeLong for getTotalLength.
                    _result = _reply.readLong();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public long getBufferLength() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                long _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getBufferLength, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readLong();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void becomingnoisy() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_becomingnoisy, _data, _reply, 0);
                    // No argument or result; only the exception header comes back.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void changePlayerSpeed(float speed) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The speed is the only payload after the token, matching the Stub's
                    // readFloat.
                    _data.writeFloat(speed);
                    mRemote.transact(Stub.TRANSACTION_changePlayerSpeed, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public long getSeekBarPos() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                long _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getSeekBarPos, _data, _reply, 0);
                    _reply.readException();
                    // Read as a long like the other position and length queries.
                    _result = _reply.readLong();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }
    }
}
