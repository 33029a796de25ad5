-- peapp_dictionary_ver_01.sqlite: piping dictionary terms; letter is the grid letter of
-- FCDictionaryData.alphabets, definition an HTML fragment. Built by DatabaseHandler on first open.
CREATE TABLE piping_dictionary (_id INTEGER PRIMARY KEY, letter TEXT, term TEXT, definition TEXT);
INSERT INTO piping_dictionary (_id, letter, term, definition) VALUES
(1, 'A', 'Anchor', 'A rigid support that stops all movement and rotation of the pipe at the point where it is fixed.'),
(2, 'A', 'Autofrettage', 'Pre-stressing a thick-walled pipe or vessel by internal pressure beyond yield, leaving compressive stresses at the bore.'),
(3, 'A', 'Austenitic Stainless Steel', 'Stainless steel with a face-centred cubic structure, such as types 304 and 316, that is not hardened by heat treatment.'),
(4, 'B', 'Blind Flange', 'A flange without a bore, used to close the end of a pipe, valve or vessel opening.'),
(5, 'B', 'Branch Connection', 'The joining of a branch pipe to a run pipe, by a tee, a reinforced stub-in or an integrally reinforced outlet fitting.'),
(6, 'C', 'Cold Spring', 'Cutting a line short and pulling it into place at erection, so that the thermal expansion later brings it close to neutral.'),
(7, 'C', 'Concentric Reducer', 'A reducer whose two ends share one centre line, used in vertical lines and where the fluid level does not matter.'),
(8, 'E', 'Eccentric Reducer', 'A reducer with one side flat, laid flat on top in pump suctions so that no vapour pocket forms.'),
(9, 'G', 'Gasket', 'A compressible ring placed between two flange faces to make the joint tight.');
