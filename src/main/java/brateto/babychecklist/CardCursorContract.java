/*
 * Defines the schema, content URIs and seed rows for one SQLite table of checklist items, where
 * each row holds an id, a name, a numeric amount, a grouping label and a checkbox text. The
 * table's content URI is built from the shared authority plus one path segment, and that same
 * segment also ends the directory and single-item MIME types. ALL_PROJECTION and IndexColumns list
 * the columns in the same order, so a cursor built with that projection can be read by fixed
 * position. onCreate creates the table and seeds it in the same call. onUpgrade drops the table
 * and calls onCreate, so every upgrade ends with only the seeded rows. Both methods take an open
 * SQLiteDatabase, which matches the signatures of Android's SQLiteOpenHelper callbacks.
 */
package brateto.babychecklist;

import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.util.Log;

public class CardCursorContract {
	/**
	 * Only onUpgrade logs under this tag; onCreate and the seeding method log under their own
	 * literal tags instead.
	 */
	private static final String TAG = "CardCursorContract";
    /**
     * Android resolves content URIs through the authority a provider registers, so this value has
     * to equal the authority of the provider that serves this table, or resolvers will not find
     * it.
     */
    public static final String CONTENT_AUTHORITY = Constants.AUTHORITY_CARDDEMO;
    public static final Uri BASE_CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);

    // Define PathName
    public static class BASE_PATH_NAME {
        /**
         * The single path segment is used twice: it is appended to the base URI and it is
         * concatenated onto both MIME type strings, so renaming it changes the URI and the types
         * together.
         */
        public static final String PATH_CardCursor = "CardCursor";
    }

    // Table definition and helpers for the card cursor data
    public static class CardCursor {
        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(BASE_PATH_NAME.PATH_CardCursor).build();
    	/**
    	 * The table name is used by the create statement, by every seeded insert and by the drop
    	 * in onUpgrade, so all of them follow a change here.
    	 */
    	public static final String TABLE_NAME = "CardCursorTable";
        /**
         * The "vnd.android.cursor.dir" prefix is Android's convention for a type that covers many
         * rows; the item type below uses "vnd.android.cursor.item" for a single row, and both
         * share the same suffix.
         */
        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.com.pub.finder." + BASE_PATH_NAME.PATH_CardCursor;
        public static final String CONTENT_ITEM_TYPE =  "vnd.android.cursor.item/vnd.com.pub.finder." + BASE_PATH_NAME.PATH_CardCursor;
        /**
         * Sorts rows by id in ascending order. Seeded ids leave gaps and are not inserted in
         * numeric order, for example 810 is inserted before 804, yet this sort still returns 802,
         * 804, 806, 808, 810.
         */
        public static final String DEFAULT_SORT = KeyColumns.KEY_ID + " ASC"; // Default

        /**
         * The order of this array is what makes the positions in IndexColumns correct. Moving,
         * adding or removing an entry here without the matching change there makes index-based
         * reads return the wrong column.
         */
        public static final String[] ALL_PROJECTION = new String[]{
                KeyColumns.KEY_ID, KeyColumns.KEY_NAME,
                KeyColumns.KEY_AMOUNT, KeyColumns.KEY_GROUPING, KeyColumns.KEY_CHECKBOX
        };

        /**
         * Holds zero-based column positions that are valid only for a cursor queried with
         * ALL_PROJECTION. For example, position 2 is the amount column because KEY_AMOUNT is the
         * third entry of that array.
         */
        public static class IndexColumns {
            public final static int ID_COLUMN = 0;
            public final static int NAME_COLUMN = 1;
            public final static int AMOUNT_COLUMN = 2;
            public final static int GROUPING_COLUMN = 3;
            public final static int CHECKBOX_COLUMN = 4;
        }

        public static class KeyColumns {
            /**
             * Android's CursorAdapter expects a column named "_id", which is why the key column
             * uses this exact name rather than a plain "id".
             */
            public final static String KEY_ID = "_id";
            public final static String KEY_NAME = "name";
            public final static String KEY_AMOUNT = "amount";
            /**
             * The grouping is stored as free text. The seeded rows use upper-case labels such as
             * BABYFEED or HOSPITALBAG, and SQLite's default text comparison is case-sensitive, so
             * a filter on this column must match the label exactly.
             */
            public final static String KEY_GROUPING = "grouping";
            /**
             * The checkbox column is also TEXT. Every seeded value is the letter n followed by
             * digits, not a boolean.
             */
            public final static String KEY_CHECKBOX = "checkbox";
        }

        // Statement for creating the table
        private static final String DATABASE_CREATE = "create table " + TABLE_NAME + "(" +
                KeyColumns.KEY_ID + " integer primary key AUTOINCREMENT, " +
                KeyColumns.KEY_NAME + " TEXT, " +
                KeyColumns.KEY_AMOUNT + "  decimal(4,2) not null, " +
                KeyColumns.KEY_GROUPING + " TEXT, " +
                KeyColumns.KEY_CHECKBOX + " TEXT );";



        /**
         * Creates the table and then seeds it in the same call. Because the seeded ids are
         * explicit and AUTOINCREMENT tracks the largest id used, a later insert that omits the id
         * gets an id above 5014, the highest seeded value, so it cannot clash with a seeded row.
         */
        public static void onCreate(SQLiteDatabase db) {
            Log.i("creatingdatabase", "creating");
            // The create statement has no IF NOT EXISTS, so running it against a database that
            // already holds the table throws; onUpgrade avoids that by dropping the table first.
            db.execSQL(DATABASE_CREATE);
            // Seeding runs only after the table exists. If any insert throws, for example on a
            // repeated id, the rows after it are not inserted.
            populateForTest(db);
        }

        // for testing
        private static void populateForTest(SQLiteDatabase db) {
        	// One string variable is reused for every insert; each statement is executed
        	// immediately after it is built, before the next assignment overwrites it.
        	String query;
        	// VALUES has no column list, so each tuple depends on the create statement's column
        	// order of id, name, amount, grouping and checkbox. Adding or reordering a column
        	// makes every insert here fail or put values in the wrong columns. Every tuple
        	// supplies an amount, which the amount column's not-null rule requires.
        	query = "INSERT INTO "+TABLE_NAME+ " VALUES(2,'feeding bottles',10,'BABYFEED','n2')";
        	db.execSQL(query);
        	query = "INSERT INTO "+TABLE_NAME+ " VALUES(3,'feeding bottle steriliser',35,'BABYFEED','n3')";
        	db.execSQL(query);
        	query = "INSERT INTO "+TABLE_NAME+ " VALUES(6,'baby bottle warmer',20,'BABYFEED','n6')";
        	db.execSQL(query);
        	query = "INSERT INTO "+TABLE_NAME+ " VALUES(7,'register baby sleep',10,'BABYFEED','n7')";
        	db.execSQL(query);
        	query = "INSERT INTO "+TABLE_NAME+ " VALUES(8,'feeding bottle brush',4,'BABYFEED','n8')";
        	db.execSQL(query);
        	query = "INSERT INTO "+TABLE_NAME+ " VALUES(10,'nursing pillow',15,'BABYFEED','n10')";
        	db.execSQL(query);
        	query = "INSERT INTO "+TABLE_NAME+ " VALUES(12,'baby muslin cloth',4,'BABYFEED','n12')";
        	db.execSQL(query);
        	query = "INSERT INTO "+TABLE_NAME+ " VALUES(13,'baby bibs',3,'BABYFEED','n13')";
        	db.execSQL(query);
        	query = "INSERT INTO "+TABLE_NAME+ " VALUES(16,'electric breast pump',90,'BABYFEED','n16')";
        	db.execSQL(query);
        	query = "INSERT INTO "+TABLE_NAME+ " VALUES(17,'manual breast pump',90,'BABYFEED','n17')";
        	db.execSQL(query);
        	query = "INSERT INTO "+TABLE_NAME+ " VALUES(18,'breastmilk storage bags',8,'BABYFEED','n18')";
        	db.execSQL(query);
        	query = "INSERT INTO "+TABLE_NAME+ " VALUES(20,'formula milk',10,'BABYFEED','n20')";
        	db.execSQL(query);
        	query = "INSERT INTO "+TABLE_NAME+ " VALUES(22,'feeding bottle drying rack',10,'BABYFEED','n22')";
        	db.execSQL(query);
        	query = "INSERT INTO "+TABLE_NAME+ " VALUES(26,'soothers & teething',10,'BABYFEED','n26')";
        	db.execSQL(query);
        	query = "INSERT INTO "+TABLE_NAME+ " VALUES(27,'feeding bottle microwave steriliser',12,'BABYFEED','n27')";
        	db.execSQL(query);
        	query = "INSERT INTO "+TABLE_NAME+ " VALUES(28,'baby bottle sterlising tablet',2,'BABYFEED','n28')";
        	db.execSQL(query);
        	// Each grouping occupies its own id range. Here BABYSLEEP starts at 142 and runs to
        	// 164, after BABYFEED's range of 2 to 28.
        	query = "INSERT INTO "+TABLE_NAME+ " VALUES(142,'moses basket',40,'BABYSLEEP','n141')";
        	db.execSQL(query);
        	query = "INSERT INTO "+TABLE_NAME+ " VALUES(144,'swaddle blanket',10,'BABYSLEEP','n142')";
        	db.execSQL(query);
        	query = "INSERT INTO "+TABLE_NAME+ " VALUES(146,'cellular blanket',10,'BABYSLEEP','n146')";
        	db.execSQL(query);
        	query = "INSERT INTO "+TABLE_NAME+ " VALUES(147,'mother knows best',20,'BABYSLEEP','n147')";
        	db.execSQL(query);
        	query = "INSERT INTO "+TABLE_NAME+ " VALUES(148,'baby room temperature',20,'BABYSLEEP','n148')";
        	db.execSQL(query);
        	query = "INSERT INTO "+TABLE_NAME+ " VALUES(150,'cocoonababy',130,'BABYSLEEP','n150')";
        	db.execSQL(query);
        	query = "INSERT INTO "+TABLE_NAME+ " VALUES(151,'baby snuggle nest',50,'BABYSLEEP','n151')";
        	db.execSQL(query);
        	query = "INSERT INTO "+TABLE_NAME+ " VALUES(152,'baby co sleeper',50,'BABYSLEEP','n152')";
        	db.execSQL(query);
        	query = "INSERT INTO "+TABLE_NAME+ " VALUES(153,'baby mattress',100,'BABYSLEEP','n153')";
        	db.execSQL(query);
        	query = "INSERT INTO "+TABLE_NAME+ " VALUES(154,'baby blanket',20,'BABYSLEEP','n154')";
        	db.execSQL(query);
        	query = "INSERT INTO "+TABLE_NAME+ " VALUES(155,'baby cot bed',120,'BABYSLEEP','n155')";
        	db.execSQL(query);
        	query = "INSERT INTO "+TABLE_NAME+ " VALUES(156,'baby cot sheet',20,'BABYSLEEP','n156')";
        	db.execSQL(query);
        	query = "INSERT INTO "+TABLE_NAME+ " VALUES(158,'baby cot bumper',30,'BABYSLEEP','n158')";
        	db.execSQL(query);
        	query = "INSERT INTO "+TABLE_NAME+ " VALUES(159,'baby mattress protector',15,'BABYSLEEP','n159')";
        	db.execSQL(query);
        	query = "INSERT INTO "+TABLE_NAME+ " VALUES(160,'baby bouncer',35,'BABYSLEEP','n160')";
        	db.execSQL(query);
        	query = "INSERT INTO "+TABLE_NAME+ " VALUES(162,'baby rocking chair',60,'BABYSLEEP','n162')";
        	db.execSQL(query);
        	query = "INSERT INTO "+TABLE_NAME+ " VALUES(164,'Slumber Buddy Frog',22,'BABYSLEEP','n164')";
        	db.execSQL(query);
        	// BABYTRAVEL rows use ids 300 to 346.
        	query = "INSERT INTO "+TABLE_NAME+ " VALUES(300,'baby car seat',60,'BABYTRAVEL','n300')";
        	db.execSQL(query);
        	query = "INSERT INTO "+TABLE_NAME+ " VALUES(304,'baby push chair',150,'BABYTRAVEL','n304')";
        	db.execSQL(query);
        	query = "INSERT INTO "+TABLE_NAME+ " VALUES(305,'ebay shopping options',150,'BABYTRAVEL','n305')";
        	db.execSQL(query);
        	query = "INSERT INTO "+TABLE_NAME+ " VALUES(306,'baby stroller',100,'BABYTRAVEL','n306')";
        	db.execSQL(query);
        	query = "INSERT INTO "+TABLE_NAME+ " VALUES(308,'baby travel system',300,'BABYTRAVEL','n308')";
        	db.execSQL(query);
        	query = "INSERT INTO "+TABLE_NAME+ " VALUES(314,'baby carry Cot',120,'BABYTRAVEL','n314')";
        	db.execSQL(query);
        	query = "INSERT INTO "+TABLE_NAME+ " VALUES(316,'footmuff',20,'BABYTRAVEL','n316')";
        	db.execSQL(query);
        	query = "INSERT INTO "+TABLE_NAME+ " VALUES(318,'baby raincover',15,'BABYTRAVEL','n318')";
        	db.execSQL(query);
        	query = "INSERT INTO "+TABLE_NAME+ " VALUES(320,'stroller blankets',100,'BABYTRAVEL','n320')";
        	db.execSQL(query);
        	query = "INSERT INTO "+TABLE_NAME+ " VALUES(321,'baby travel cot',50,'BABYTRAVEL','n321')";
        	db.execSQL(query);
        	query = "INSERT INTO "+TABLE_NAME+ " VALUES(322,'baby car shade',5,'BABYTRAVEL','n322')";
        	db.execSQL(query);
        	query = "INSERT INTO "+TABLE_NAME+ " VALUES(323,'baby travel toys',15,'BABYTRAVEL','n323')";
        	db.execSQL(query);
        	query = "INSERT INTO "+TABLE_NAME+ " VALUES(326,'isofix bases',80,'BABYTRAVEL','n326')";
        	db.execSQL(query);
        	query = "INSERT INTO "+TABLE_NAME+ " VALUES(330,'car seat bases',80,'BABYTRAVEL','n330')";
        	db.execSQL(query);
        	query = "INSERT INTO "+TABLE_NAME+ " VALUES(332,'travel system adaptors',40,'BABYTRAVEL','n332')";
        	db.execSQL(query);
        	query = "INSERT INTO "+TABLE_NAME+ " VALUES(346,'car seat accessories',40,'BABYTRAVEL','n346')";
        	db.execSQL(query);
        	// CLOTHING rows use ids 2002 to 2032 but are inserted before the MOTHER rows in the
        	// 500s. Insert order has no effect on reads that use DEFAULT_SORT, which orders rows
        	// by id.
        	query = "INSERT INTO "+TABLE_NAME+ " VALUES(2002,'baby bodysuits',10,'CLOTHING','n2002')";
        	db.execSQL(query);
        	query = "INSERT INTO "+TABLE_NAME+ " VALUES(2004,'baby sleepsuits',10,'CLOTHING','n2004')";
        	db.execSQL(query);
        	query = "INSERT INTO "+TABLE_NAME+ " VALUES(2006,'baby cardigan',15,'CLOTHING','n2006')";
        	db.execSQL(query);
        	query = "INSERT INTO "+TABLE_NAME+ " VALUES(2014,'baby mittens',2,'CLOTHING','n2014')";
        	db.execSQL(query);
        	query = "INSERT INTO "+TABLE_NAME+ " VALUES(2015,'baby socks',2,'CLOTHING','n2015')";
        	db.execSQL(query);
        	query = "INSERT INTO "+TABLE_NAME+ " VALUES(2016,'baby hat',10,'CLOTHING','n2016')";
        	db.execSQL(query);
        	query = "INSERT INTO "+TABLE_NAME+ " VALUES(2020,'baby trousers',10,'CLOTHING','n2020')";
        	db.execSQL(query);
        	query = "INSERT INTO "+TABLE_NAME+ " VALUES(2022,'baby dresses',15,'CLOTHING','n2022')";
        	db.execSQL(query);
        	query = "INSERT INTO "+TABLE_NAME+ " VALUES(2024,'baby skirts',15,'CLOTHING','n2024')";
        	db.execSQL(query);
        	query = "INSERT INTO "+TABLE_NAME+ " VALUES(2030,'baby snowsuits',20,'CLOTHING','n2030')";
        	db.execSQL(query);
        	query = "INSERT INTO "+TABLE_NAME+ " VALUES(2032,'baby outerwear',20,'CLOTHING','n2032')";
        	db.execSQL(query);
        	// MOTHER rows use ids 502 to 545. Several of these names appear again under
        	// HOSPITALBAG with other ids, so a name does not identify a single row; only the id
        	// does.
        	query = "INSERT INTO "+TABLE_NAME+ " VALUES(502,'baby changing bag',25,'MOTHER','n502')";
        	db.execSQL(query);
        	query = "INSERT INTO "+TABLE_NAME+ " VALUES(504,'nursing bra',8,'MOTHER','n504')";
        	db.execSQL(query);
        	query = "INSERT INTO "+TABLE_NAME+ " VALUES(508,'breast pads',5,'MOTHER','n508')";
        	db.execSQL(query);
        	query = "INSERT INTO "+TABLE_NAME+ " VALUES(511,'maternity pads',4,'MOTHER','n511')";
        	db.execSQL(query);
        	query = "INSERT INTO "+TABLE_NAME+ " VALUES(516,'front open maternity dress',8,'MOTHER','n516')";
        	db.execSQL(query);
        	query = "INSERT INTO "+TABLE_NAME+ " VALUES(520,'water spray bottle',2,'MOTHER','n520')";
        	db.execSQL(query);
        	query = "INSERT INTO "+TABLE_NAME+ " VALUES(522,'maternity bra',12,'MOTHER','n522')";
        	db.execSQL(query);
        	query = "INSERT INTO "+TABLE_NAME+ " VALUES(524,'birthing ball',10,'MOTHER','n524')";
        	db.execSQL(query);
        	query = "INSERT INTO "+TABLE_NAME+ " VALUES(526,'pregnancy tens machine',50,'MOTHER','n526')";
        	db.execSQL(query);
        	query = "INSERT INTO "+TABLE_NAME+ " VALUES(527,'maternity disposable briefs',3,'MOTHER','n527')";
        	db.execSQL(query);
        	query = "INSERT INTO "+TABLE_NAME+ " VALUES(532,'pregnancy belt',10,'MOTHER','n532')";
        	db.execSQL(query);
        	query = "INSERT INTO "+TABLE_NAME+ " VALUES(536,'arnica tablets',5,'MOTHER','n536')";
        	db.execSQL(query);
        	query = "INSERT INTO "+TABLE_NAME+ " VALUES(538,'lucozade',2,'MOTHER','n538')";
        	db.execSQL(query);
        	query = "INSERT INTO "+TABLE_NAME+ " VALUES(540,'glucose tablets',2,'MOTHER','n540')";
        	db.execSQL(query);
        	query = "INSERT INTO "+TABLE_NAME+ " VALUES(541,'ladies bath robe',15,'MOTHER','n541')";
        	db.execSQL(query);
        	query = "INSERT INTO "+TABLE_NAME+ " VALUES(542,'maternity dressing gown',14,'MOTHER','n542')";
        	db.execSQL(query);
        	query = "INSERT INTO "+TABLE_NAME+ " VALUES(543,'nipple cream',6,'MOTHER','n543')";
        	db.execSQL(query);
        	query = "INSERT INTO "+TABLE_NAME+ " VALUES(545,'pregnancy journal',8,'MOTHER','n545')";
        	db.execSQL(query);
        	// BABYSAFETY rows use ids 604 to 618.
        	query = "INSERT INTO "+TABLE_NAME+ " VALUES(604,'carbon monoxide detector',20,'BABYSAFETY','n604')";
        	db.execSQL(query);
        	query = "INSERT INTO "+TABLE_NAME+ " VALUES(606,'baby monitor',50,'BABYSAFETY','n606')";
        	db.execSQL(query);
        	query = "INSERT INTO "+TABLE_NAME+ " VALUES(607,'baby safety essential kit',15,'BABYSAFETY','n607')";
        	db.execSQL(query);
        	query = "INSERT INTO "+TABLE_NAME+ " VALUES(611,'baby on board sign',40,'BABYSAFETY','n611')";
        	db.execSQL(query);
        	query = "INSERT INTO "+TABLE_NAME+ " VALUES(612,'humidifier',40,'BABYSAFETY','n612')";
        	db.execSQL(query);
        	query = "INSERT INTO "+TABLE_NAME+ " VALUES(614,'baby safety gates',10,'BABYSAFETY','n614')";
        	db.execSQL(query);
        	query = "INSERT INTO "+TABLE_NAME+ " VALUES(616,'baby bed guards',20,'BABYSAFETY','n616')";
        	db.execSQL(query);
        	query = "INSERT INTO "+TABLE_NAME+ " VALUES(618,'baby fire guards',20,'BABYSAFETY','n618')";
        	db.execSQL(query);
        	// BABYCLEAN rows use ids 702 to 752.
        	query = "INSERT INTO "+TABLE_NAME+ " VALUES(702,'baby bath towel',10,'BABYCLEAN','n702')";
        	db.execSQL(query);
        	query = "INSERT INTO "+TABLE_NAME+ " VALUES(704,'baby bath tub',15,'BABYCLEAN','n704')";
        	db.execSQL(query);
        	query = "INSERT INTO "+TABLE_NAME+ " VALUES(706,'cotton wools pad',2,'BABYCLEAN','n706')";
        	db.execSQL(query);
        	query = "INSERT INTO "+TABLE_NAME+ " VALUES(708,'baby wipes',4,'BABYCLEAN','n708')";
        	db.execSQL(query);
        	query = "INSERT INTO "+TABLE_NAME+ " VALUES(710,'baby brush and comb',5,'BABYCLEAN','n710')";
        	db.execSQL(query);
        	query = "INSERT INTO "+TABLE_NAME+ " VALUES(714,'baby moisturizer',5,'BABYCLEAN','n714')";
        	db.execSQL(query);
        	query = "INSERT INTO "+TABLE_NAME+ " VALUES(715,'nappy rash cream',6,'BABYCLEAN','n715')";
        	db.execSQL(query);
        	query = "INSERT INTO "+TABLE_NAME+ " VALUES(716,'baby changing mat',10,'BABYCLEAN','n716')";
        	db.execSQL(query);
        	query = "INSERT INTO "+TABLE_NAME+ " VALUES(717,'nappies',5,'BABYCLEAN','n717')";
        	db.execSQL(query);
        	query = "INSERT INTO "+TABLE_NAME+ " VALUES(721,'baby nail cutter',10,'BABYCLEAN','n721')";
        	db.execSQL(query);
        	query = "INSERT INTO "+TABLE_NAME+ " VALUES(722,'baby flannel',10,'BABYCLEAN','n722')";
        	db.execSQL(query);
        	query = "INSERT INTO "+TABLE_NAME+ " VALUES(725,'baby bath lotion',5,'BABYCLEAN','n725')";
        	db.execSQL(query);
        	query = "INSERT INTO "+TABLE_NAME+ " VALUES(741,'bath bath temperature monitor',18,'BABYCLEAN','n741')";
        	db.execSQL(query);
        	query = "INSERT INTO "+TABLE_NAME+ " VALUES(742,'baby bath sets',15,'BABYCLEAN','n742')";
        	db.execSQL(query);
        	query = "INSERT INTO "+TABLE_NAME+ " VALUES(743,'nappie disposal bin',12,'BABYCLEAN','n743')";
        	db.execSQL(query);
        	query = "INSERT INTO "+TABLE_NAME+ " VALUES(746,'baby changing stand',20,'BABYCLEAN','n746')";
        	db.execSQL(query);
        	query = "INSERT INTO "+TABLE_NAME+ " VALUES(747,'top and tail bowl',6,'BABYCLEAN','n747')";
        	db.execSQL(query);
        	query = "INSERT INTO "+TABLE_NAME+ " VALUES(748,'baby powder',3,'BABYCLEAN','n748')";
        	db.execSQL(query);
        	query = "INSERT INTO "+TABLE_NAME+ " VALUES(749,'baby massage oil',10,'BABYCLEAN','n749')";
        	db.execSQL(query);
        	query = "INSERT INTO "+TABLE_NAME+ " VALUES(752,'baby bath mat',10,'BABYCLEAN','n752')";
        	db.execSQL(query);
        	// BABYPLAYTIME rows use ids 802 to 828. Id 804 is inserted after 810, but an
        	// id-ordered read places it between 802 and 806.
        	query = "INSERT INTO "+TABLE_NAME+ " VALUES(802,'activity gym',50,'BABYPLAYTIME','n802')";
        	db.execSQL(query);
        	query = "INSERT INTO "+TABLE_NAME+ " VALUES(806,'cot mobile baby',30,'BABYPLAYTIME','n806')";
        	db.execSQL(query);
        	query = "INSERT INTO "+TABLE_NAME+ " VALUES(808,'lamaze contrast zebra rattle',5,'BABYPLAYTIME','n808')";
        	db.execSQL(query);
        	query = "INSERT INTO "+TABLE_NAME+ " VALUES(810,'lamaze squeak penguin',5,'BABYPLAYTIME','n810')";
        	db.execSQL(query);
        	query = "INSERT INTO "+TABLE_NAME+ " VALUES(804,'black and white baby board book',5,'BABYPLAYTIME','n804')";
        	db.execSQL(query);
        	query = "INSERT INTO "+TABLE_NAME+ " VALUES(814,'sophie the giraffe',12,'BABYPLAYTIME','n814')";
        	db.execSQL(query);
        	query = "INSERT INTO "+TABLE_NAME+ " VALUES(821,'lamaze baby toys',10,'BABYPLAYTIME','n821')";
        	db.execSQL(query);
        	query = "INSERT INTO "+TABLE_NAME+ " VALUES(822,'baby playpens',70,'BABYPLAYTIME','n822')";
        	db.execSQL(query);
        	query = "INSERT INTO "+TABLE_NAME+ " VALUES(823,'baby Lie down mat',20,'BABYPLAYTIME','n823')";
        	db.execSQL(query);
        	query = "INSERT INTO "+TABLE_NAME+ " VALUES(826,'octotunes lamaze',20,'BABYPLAYTIME','n826')";
        	db.execSQL(query);
        	query = "INSERT INTO "+TABLE_NAME+ " VALUES(828,'captain calamari lamaze',10,'BABYPLAYTIME','n828')";
        	db.execSQL(query);
        	// HOSPITALBAG rows use ids 1002 to 1088. Many of them repeat an item from another
        	// grouping under a new id. For example, nursing bra is 504 under MOTHER and 1042 here,
        	// and the two rows are independent, so checking one does not affect the other.
        	query = "INSERT INTO "+TABLE_NAME+ " VALUES(1002,'lucozade',1,'HOSPITALBAG','n1002')";
        	db.execSQL(query);
        	query = "INSERT INTO "+TABLE_NAME+ " VALUES(1004,'snacks',10,'HOSPITALBAG','n1004')";
        	db.execSQL(query);
        	query = "INSERT INTO "+TABLE_NAME+ " VALUES(1006,'ladies bath robe',15,'HOSPITALBAG','n1006')";
        	db.execSQL(query);
        	query = "INSERT INTO "+TABLE_NAME+ " VALUES(1008,'maternity dressing gown',14,'HOSPITALBAG','n1008')";
        	db.execSQL(query);
        	query = "INSERT INTO "+TABLE_NAME+ " VALUES(1010,'slippers',5,'HOSPITALBAG','n1010')";
        	db.execSQL(query);
        	query = "INSERT INTO "+TABLE_NAME+ " VALUES(1012,'ladies socks',5,'HOSPITALBAG','n1012')";
        	db.execSQL(query);
        	query = "INSERT INTO "+TABLE_NAME+ " VALUES(1014,'nightdress for labour',10,'HOSPITALBAG','n1014')";
        	db.execSQL(query);
        	query = "INSERT INTO "+TABLE_NAME+ " VALUES(1016,'additional clothes after labour',10,'HOSPITALBAG','n1016')";
        	db.execSQL(query);
        	query = "INSERT INTO "+TABLE_NAME+ " VALUES(1018,'massage oil',10,'HOSPITALBAG','n1018')";
        	db.execSQL(query);
        	query = "INSERT INTO "+TABLE_NAME+ " VALUES(1020,'lip balm',2,'HOSPITALBAG','n1020')";
        	db.execSQL(query);
        	query = "INSERT INTO "+TABLE_NAME+ " VALUES(1022,'magazines',2,'HOSPITALBAG','n1022')";
        	db.execSQL(query);
        	query = "INSERT INTO "+TABLE_NAME+ " VALUES(1028,'tens pregnancy machine',50,'HOSPITALBAG','n1028')";
        	db.execSQL(query);
        	query = "INSERT INTO "+TABLE_NAME+ " VALUES(1030,'for partner',100,'HOSPITALBAG','n1030')";
        	db.execSQL(query);
        	query = "INSERT INTO "+TABLE_NAME+ " VALUES(1032,'water spray',14,'HOSPITALBAG','n1032')";
        	db.execSQL(query);
        	query = "INSERT INTO "+TABLE_NAME+ " VALUES(1034,'mobile phone charger',10,'HOSPITALBAG','n1034')";
        	db.execSQL(query);
        	query = "INSERT INTO "+TABLE_NAME+ " VALUES(1036,'digital camera',70,'HOSPITALBAG','n1036')";
        	db.execSQL(query);
        	query = "INSERT INTO "+TABLE_NAME+ " VALUES(1038,'digital camcorder',150,'HOSPITALBAG','n1038')";
        	db.execSQL(query);
        	query = "INSERT INTO "+TABLE_NAME+ " VALUES(1040,'home going clothes',14,'HOSPITALBAG','n1040')";
        	db.execSQL(query);
        	query = "INSERT INTO "+TABLE_NAME+ " VALUES(1042,'nursing bra',8,'HOSPITALBAG','n1042')";
        	db.execSQL(query);
        	query = "INSERT INTO "+TABLE_NAME+ " VALUES(1044,'breast pads',5,'HOSPITALBAG','n1044')";
        	db.execSQL(query);
        	query = "INSERT INTO "+TABLE_NAME+ " VALUES(1046,'maternity pads',4,'HOSPITALBAG','n1046')";
        	db.execSQL(query);
        	query = "INSERT INTO "+TABLE_NAME+ " VALUES(1049,'maternity disposable briefs',3,'HOSPITALBAG','n1049')";
        	db.execSQL(query);
        	query = "INSERT INTO "+TABLE_NAME+ " VALUES(1050,'t-shirt',4,'HOSPITALBAG','n1050')";
        	db.execSQL(query);
        	query = "INSERT INTO "+TABLE_NAME+ " VALUES(1056,'towels',4,'HOSPITALBAG','n1056')";
        	db.execSQL(query);
        	query = "INSERT INTO "+TABLE_NAME+ " VALUES(1058,'toothbrush',4,'HOSPITALBAG','n1058')";
        	db.execSQL(query);
        	query = "INSERT INTO "+TABLE_NAME+ " VALUES(1060,'toothpaste',4,'HOSPITALBAG','n1060')";
        	db.execSQL(query);
        	query = "INSERT INTO "+TABLE_NAME+ " VALUES(1062,'hairbrush',4,'HOSPITALBAG','n1062')";
        	db.execSQL(query);
        	query = "INSERT INTO "+TABLE_NAME+ " VALUES(1063,'face wipes',4,'HOSPITALBAG','n1063')";
        	db.execSQL(query);
        	query = "INSERT INTO "+TABLE_NAME+ " VALUES(1064,'women shower gel',4,'HOSPITALBAG','n1064')";
        	db.execSQL(query);
        	query = "INSERT INTO "+TABLE_NAME+ " VALUES(1068,'arnica tablets',5,'HOSPITALBAG','n1068')";
        	db.execSQL(query);
        	query = "INSERT INTO "+TABLE_NAME+ " VALUES(1070,'baby bodysuits',10,'HOSPITALBAG','n1070')";
        	db.execSQL(query);
        	query = "INSERT INTO "+TABLE_NAME+ " VALUES(1072,'baby sleepsuits',10,'HOSPITALBAG','n1072')";
        	db.execSQL(query);
        	query = "INSERT INTO "+TABLE_NAME+ " VALUES(1074,'baby cardigan',15,'HOSPITALBAG','n1074')";
        	db.execSQL(query);
        	query = "INSERT INTO "+TABLE_NAME+ " VALUES(1076,'baby blanket',20,'HOSPITALBAG','n1076')";
        	db.execSQL(query);
        	query = "INSERT INTO "+TABLE_NAME+ " VALUES(1078,'baby hat',10,'HOSPITALBAG','n1078')";
        	db.execSQL(query);
        	query = "INSERT INTO "+TABLE_NAME+ " VALUES(1080,'nappies',5,'HOSPITALBAG','n1080')";
        	db.execSQL(query);
        	query = "INSERT INTO "+TABLE_NAME+ " VALUES(1081,'nappy rash cream',6,'HOSPITALBAG','n1081')";
        	db.execSQL(query);
        	query = "INSERT INTO "+TABLE_NAME+ " VALUES(1082,'baby muslin cloth',4,'HOSPITALBAG','n1082')";
        	db.execSQL(query);
        	query = "INSERT INTO "+TABLE_NAME+ " VALUES(1084,'baby socks',2,'HOSPITALBAG','n1084')";
        	db.execSQL(query);
        	query = "INSERT INTO "+TABLE_NAME+ " VALUES(1086,'baby going home outfit',10,'HOSPITALBAG','n1086')";
        	db.execSQL(query);
        	query = "INSERT INTO "+TABLE_NAME+ " VALUES(1088,'baby snowsuit',20,'HOSPITALBAG','n1088')";
        	db.execSQL(query);         	
         	query = "INSERT INTO "+TABLE_NAME+ " VALUES(5002,'A Book to Be Read in Utero',5,'BABYBOOKS','n5002')";
        	db.execSQL(query);
        	query = "INSERT INTO "+TABLE_NAME+ " VALUES(5004,'Day-by-Day Pregnancy Book',17,'BABYBOOKS','n5004')";
        	db.execSQL(query);
        	query = "INSERT INTO "+TABLE_NAME+ " VALUES(5006,'Pregnancy Bible',16,'BABYBOOKS','n5006')";
        	db.execSQL(query);
        	query = "INSERT INTO "+TABLE_NAME+ " VALUES(5008,'Brain Baby Rules',8,'BABYBOOKS','n5008')";
        	db.execSQL(query);
        	query = "INSERT INTO "+TABLE_NAME+ " VALUES(5010,'what to expect when you are expecting',8,'BABYBOOKS','n5010')";
        	db.execSQL(query);
        	query = "INSERT INTO "+TABLE_NAME+ " VALUES(5012,'Expectant Dads Handbook',8,'BABYBOOKS','n5012')";
        	db.execSQL(query);   
        	query = "INSERT INTO "+TABLE_NAME+ " VALUES(5014,'What to eat when you are pregnant book',7,'BABYBOOKS','n5014')";
        	db.execSQL(query);   
         	// Logs once, after the final insert has run, using the database object's string form
         	// rather than a count of the rows inserted.
         	Log.i("populatedata", db.toString());   	
    	}
        
        /**
         * Neither version number is checked, so an upgrade from version 1 to 2 behaves exactly
         * like one from 1 to 5. Any rows added or edited since creation are lost, and only the
         * seeded rows come back.
         */
        public static void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Both version numbers appear only in this log message; no branch depends on them.
            Log.d(TAG, "Upgrading database from version " + oldVersion + " to " + newVersion + ", which will destroy all old data");
            Log.d(TAG, "Destroying old data during upgrade");
            // IF EXISTS lets the drop succeed when the table is missing, so the onCreate that
            // follows always starts from no table and its plain create statement does not throw.
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
            onCreate(db);
        }
    }

}
