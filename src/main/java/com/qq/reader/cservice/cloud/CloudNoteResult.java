/*
 * Holds one cloud note response: the request type, the server return code and the returned notes.
 * The nested constants name the type values and the return codes that the sync code checks.
 */
package com.qq.reader.cservice.cloud;

import com.qq.reader.common.note.NoteInfo;

import java.util.List;

public class CloudNoteResult {
	public final int type;
	public final int retCode;
	public final List<NoteInfo> infos;

	public CloudNoteResult(int type, int retCode, List<NoteInfo> infos){
		this.type = type;
		this.retCode = retCode;
		this.infos = infos;
	}
	
	public class CloudNoteResultDef{
		public static final int TYPE_GET = 2;
		public static final int TYPE_SAVE = 1;



		/**
		 * This is the only negative code given a name. CloudSynNoteHelper.saveDone answers it with
		 * a login prompt.
		 */
		public static final int RET_CODE_UID_OVERTIME = -1000; 
		public static final int RET_CODE_CLOUDBOOK_NOTFIND = 2000; 
		public static final int RET_CODE_CONFLICT_INQUIRE = 1000; 
	}
}
