/*
 * Groups notes under NoteFlag headers. noteCountList keeps the header order and notesListMap maps
 * each header to its notes. getNoteList flattens this into one list, with each header followed by
 * its notes. Since NoteFlag shows no equals override, lookups match the same flag instance.
 */
package com.qq.reader.common.note;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NoteList {
        public List< NoteFlag > noteCountList;
        public Map< NoteFlag,List< Note > > notesListMap;

        public NoteList() {
        	noteCountList= new ArrayList<  NoteFlag>();
        	notesListMap = new HashMap< NoteFlag, List< Note > >() ;
        }
        
		public NoteList(List<NoteFlag> noteCountList,
				Map<NoteFlag, List<Note>> notesListMap) {
			super();
			this.noteCountList = noteCountList;
			this.notesListMap = notesListMap;
		}

		public List<NoteFlag> getNoteCountList() {
			return noteCountList;
		}
		public List<Note> getNoteList() {
			List<Note> list=new ArrayList<Note>();
			for(NoteFlag flag:noteCountList){
				// Each header is marked NOTE_TYPE_ALL so that it can be told apart from ordinary
				// notes in the flat list.
				flag.setNoteType(Note.NOTE_TYPE_ALL);
				list.add(flag);
				// Every flag in noteCountList needs a map entry; a missing one makes addAll(null)
				// throw NullPointerException.
				list.addAll(notesListMap.get(flag));
			}
			return list;
		}
		public Map<NoteFlag, List<Note>> getNotesListMap() {
			return notesListMap;
		}
		
		
		/**
		 * Returns the number of notes left in the note's group. When that reaches 0, the header is
		 * dropped from both the list and the map, and 0 is returned. It also returns 0 when the
		 * note has no flag.
		 */
		public int removeNote(Note note) {
			NoteFlag flag = note.getNoteFlag();
			if (flag != null) {
				notesListMap.get(flag).remove(note);
				int num = notesListMap.get(flag).size();
				if (num==0) {
					noteCountList.remove(flag);
					notesListMap.remove(flag);
				} 
				return num;
			} 
			return 0;
		}
		public void setNoteCountList(List<NoteFlag> noteCountList) {
			this.noteCountList = noteCountList;
		}
		public void setNotesListMap(Map<NoteFlag, List<Note>> notesListMap) {
			this.notesListMap = notesListMap;
		}
    
}
