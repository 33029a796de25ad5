-- peapp_shortcuts_ver_01.sqlite: keyboard shortcuts and command aliases of the software listed
-- under Software Shortcuts. Built by DatabaseHandler on first open.

-- One row per shortcut. software: the title of its piping_contents row; category: a group of
-- the software's shortcuts, listed in cat_sequence order (the same for every row of a category);
-- shortcut: the keys or command alias; tasktodo: what it does.
CREATE TABLE piping_shortcuts (
  _id INTEGER PRIMARY KEY,
  software TEXT NOT NULL DEFAULT '',
  category TEXT NOT NULL DEFAULT '',
  cat_sequence INTEGER NOT NULL DEFAULT 0,
  shortcut TEXT NOT NULL DEFAULT '',
  tasktodo TEXT NOT NULL DEFAULT ''
);

INSERT INTO piping_shortcuts (_id, software, category, cat_sequence, shortcut, tasktodo) VALUES
(1, 'AutoCAD', 'Drawing Commands', 1, 'L', 'LINE: draws straight line segments'),
(2, 'AutoCAD', 'Drawing Commands', 1, 'C', 'CIRCLE: draws a circle'),
(3, 'AutoCAD', 'Drawing Commands', 1, 'PL', 'PLINE: draws a polyline'),
(4, 'AutoCAD', 'Drawing Commands', 1, 'REC', 'RECTANG: draws a rectangle'),
(5, 'AutoCAD', 'Drawing Commands', 1, 'A', 'ARC: draws an arc'),
(6, 'AutoCAD', 'Modify Commands', 2, 'M', 'MOVE: moves objects'),
(7, 'AutoCAD', 'Modify Commands', 2, 'CO', 'COPY: copies objects'),
(8, 'AutoCAD', 'Modify Commands', 2, 'TR', 'TRIM: trims objects to meet the edges of other objects'),
(9, 'AutoCAD', 'Modify Commands', 2, 'EX', 'EXTEND: extends objects to meet the edges of other objects'),
(10, 'AutoCAD', 'Modify Commands', 2, 'O', 'OFFSET: creates parallel lines and concentric circles'),
(11, 'AutoCAD', 'Modify Commands', 2, 'F', 'FILLET: rounds and fillets the edges of objects'),
(12, 'AutoCAD', 'Modify Commands', 2, 'MI', 'MIRROR: creates a mirrored copy of objects'),
(13, 'AutoCAD', 'Function Keys', 3, 'F3', 'Turns object snap on or off'),
(14, 'AutoCAD', 'Function Keys', 3, 'F7', 'Turns the grid display on or off'),
(15, 'AutoCAD', 'Function Keys', 3, 'F8', 'Turns ortho mode on or off'),
(16, 'AutoCAD', 'Function Keys', 3, 'F10', 'Turns polar tracking on or off'),
(17, 'Microsoft Excel', 'Navigation', 1, 'Ctrl + Home', 'Moves to cell A1'),
(18, 'Microsoft Excel', 'Navigation', 1, 'Ctrl + End', 'Moves to the last used cell of the worksheet'),
(19, 'Microsoft Excel', 'Navigation', 1, 'Ctrl + Page Down', 'Moves to the next sheet'),
(20, 'Microsoft Excel', 'Navigation', 1, 'Ctrl + Page Up', 'Moves to the previous sheet'),
(21, 'Microsoft Excel', 'Navigation', 1, 'Ctrl + G', 'Opens the Go To dialog'),
(22, 'Microsoft Excel', 'Formatting', 2, 'Ctrl + B', 'Applies or removes bold formatting'),
(23, 'Microsoft Excel', 'Formatting', 2, 'Ctrl + 1', 'Opens the Format Cells dialog'),
(24, 'Microsoft Excel', 'Formatting', 2, 'Ctrl + Shift + %', 'Applies the percentage format with no decimal places'),
(25, 'Microsoft Excel', 'Formatting', 2, 'Ctrl + Shift + $', 'Applies the currency format with two decimal places'),
(26, 'Microsoft Excel', 'Formulas', 3, 'F2', 'Edits the active cell'),
(27, 'Microsoft Excel', 'Formulas', 3, 'F4', 'Cycles a cell reference through absolute and relative forms'),
(28, 'Microsoft Excel', 'Formulas', 3, 'Alt + =', 'Inserts the AutoSum formula'),
(29, 'Microsoft Excel', 'Formulas', 3, 'Ctrl + `', 'Shows or hides formulas in the worksheet'),
(30, 'Microsoft Excel', 'Formulas', 3, 'F9', 'Calculates all worksheets of all open workbooks');
